/*
 * Gson maps an OCR and translation JSON response onto this tree of plain holders: top-level status
 * and language strings, an image_info block, a paragraphs list and a ret list, each with its own
 * nested geometry types. Every field is public and also has a getter and setter, and nothing here
 * validates values or links paragraphs to ret entries. ParagraphsDTO.wordSegList and RetDTO.words
 * are the only fields without @SerializedName. Gson matches them by their Java names unless a
 * naming policy is set, and their setters let code fill them after parsing. Each toString builds a
 * nested string by concatenation and prints null for absent values.
 */
package com.baidu.input.ime.ocr.bean;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class OcrResponse {
    /**
     * The language fields arrive as raw strings with no parsing or checks, so a missing key leaves
     * null.
     */
    @SerializedName("actual_lang_from")
    public String actualLangFrom;
    @SerializedName("actual_lang_result")
    public String actualLangResult;
    @SerializedName("actual_lang_to")
    public String actualLangTo;
    /**
     * errmas and errno are both Strings even when the JSON holds a number, because Gson turns a
     * numeric 7 into the text "7". Compare the code with equals on text, not ==, and not as an
     * int.
     */
    @SerializedName("errmas")
    public String errmas;
    @SerializedName("errno")
    public String errno;
    /**
     * This is null when the response has no image_info object.
     */
    @SerializedName("image_info")
    public ImageInfoDTO imageInfo;
    /**
     * The paragraph and ret lists stay null, not empty, when their keys are absent, so check for
     * null before iterating.
     */
    @SerializedName("paragraphs")
    public List<ParagraphsDTO> paragraphs;
    @SerializedName("pasted_img")
    public String pastedImg;
    @SerializedName("querysign")
    public String querysign;
    @SerializedName("ret")
    public List<RetDTO> ret;

    /**
     * Holds only image_dir as an Integer. It is null when absent, and unboxing it to int then
     * throws NullPointerException.
     */
    public static class ImageInfoDTO {
        @SerializedName("image_dir")
        public Integer imageDir;

        public Integer getImageDir() {
            return this.imageDir;
        }

        public void setImageDir(Integer imageDir) {
            this.imageDir = imageDir;
        }

        /**
         * Renders as ImageInfoDTO{imageDir=90} or imageDir=null. As in every toString here, an
         * AppMethodBeat i/o pair with one shared id wraps the body, so keep the pair together when
         * editing.
         */
        @Override
        public String toString() {
            AppMethodBeat.i(128469);
            String stringBuilder = "ImageInfoDTO{imageDir=" + this.imageDir + '}';
            AppMethodBeat.o(128469);
            return stringBuilder;
        }
    }

    /**
     * One recognised paragraph: its source text, its translated text, two point outlines and an
     * index list. All of these come from JSON except wordSegList.
     */
    public static class ParagraphsDTO {
        /**
         * The finegrained and min_finegrained outlines use separate nested types with the same x/y
         * shape. A points list from one cannot be assigned to the other without copying each
         * point.
         */
        @SerializedName("finegrained_poly_location")
        public FinegrainedPolyLocationDTO finegrainedPolyLocation;
        @SerializedName("min_finegrained_poly_location")
        public MinFinegrainedPolyLocationDTO minFinegrainedPolyLocation;
        /**
         * para_idx arrives as an object wrapping an idx integer array, not as a bare array, which
         * is why it needs the ParaIdxDTO wrapper.
         */
        @SerializedName("para_idx")
        public ParaIdxDTO paraIdx;
        @SerializedName("para_translate_words")
        public String paraTranslateWords;
        @SerializedName("para_words")
        public String paraWords;
        public List<String> wordSegList;

        public static class FinegrainedPolyLocationDTO {
            @SerializedName("points")
            public List<PointsDTO> points;

            /**
             * Coordinates are boxed Integers, so a point missing x or y yields null, and
             * arithmetic on that value unboxes it and throws.
             */
            public static class PointsDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;

                public Integer getX() {
                    return this.x;
                }

                public Integer getY() {
                    return this.y;
                }

                public void setX(Integer x) {
                    this.x = x;
                }

                public void setY(Integer y) {
                    this.y = y;
                }

                /**
                 * Renders as PointsDTO{x=12, y=40}. The enclosing list prints these
                 * comma-separated inside brackets through List.toString.
                 */
                @Override
                public String toString() {
                    AppMethodBeat.i(85826);
                    String stringBuilder = "PointsDTO{x=" + this.x + ", y=" + this.y + '}';
                    AppMethodBeat.o(85826);
                    return stringBuilder;
                }
            }

            public List<PointsDTO> getPoints() {
                return this.points;
            }

            public void setPoints(List<PointsDTO> points) {
                this.points = points;
            }

            /**
             * Prints points=null when the key is absent and points=[] for an empty JSON array, so
             * the two cases can be told apart in logs.
             */
            @Override
            public String toString() {
                AppMethodBeat.i(145834);
                String stringBuilder = "FinegrainedPolyLocationDTO{points=" + this.points + '}';
                AppMethodBeat.o(145834);
                return stringBuilder;
            }
        }

        /**
         * Same shape as FinegrainedPolyLocationDTO but a separate type, bound to the
         * min_finegrained_poly_location key.
         */
        public static class MinFinegrainedPolyLocationDTO {
            @SerializedName("points")
            public List<PointsDTO> points;

            /**
             * Inside this class the name PointsDTO resolves to this nested type, not to the one in
             * FinegrainedPolyLocationDTO.
             */
            public static class PointsDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;

                public Integer getX() {
                    return this.x;
                }

                public Integer getY() {
                    return this.y;
                }

                public void setX(Integer x) {
                    this.x = x;
                }

                public void setY(Integer y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    AppMethodBeat.i(139951);
                    String stringBuilder = "PointsDTO{x=" + this.x + ", y=" + this.y + '}';
                    AppMethodBeat.o(139951);
                    return stringBuilder;
                }
            }

            public List<PointsDTO> getPoints() {
                return this.points;
            }

            public void setPoints(List<PointsDTO> points) {
                this.points = points;
            }

            @Override
            public String toString() {
                AppMethodBeat.i(134449);
                String stringBuilder = "MinFinegrainedPolyLocationDTO{points=" + this.points + '}';
                AppMethodBeat.o(134449);
                return stringBuilder;
            }
        }

        /**
         * The idx elements are Integers, so a JSON null entry becomes a null element that fails if
         * unboxed.
         */
        public static class ParaIdxDTO {
            @SerializedName("idx")
            public List<Integer> idx;

            public List<Integer> getIdx() {
                return this.idx;
            }

            public void setIdx(List<Integer> idx) {
                this.idx = idx;
            }

            @Override
            public String toString() {
                AppMethodBeat.i(127010);
                String stringBuilder = "ParaIdxDTO{idx=" + this.idx + '}';
                AppMethodBeat.o(127010);
                return stringBuilder;
            }
        }

        public FinegrainedPolyLocationDTO getFinegrainedPolyLocation() {
            return this.finegrainedPolyLocation;
        }

        public MinFinegrainedPolyLocationDTO getMinFinegrainedPolyLocation() {
            return this.minFinegrainedPolyLocation;
        }

        public ParaIdxDTO getParaIdx() {
            return this.paraIdx;
        }

        public String getParaTranslateWords() {
            return this.paraTranslateWords;
        }

        public String getParaWords() {
            return this.paraWords;
        }

        public List<String> getWordSegList() {
            return this.wordSegList;
        }

        public void setFinegrainedPolyLocation(FinegrainedPolyLocationDTO finegrainedPolyLocation) {
            this.finegrainedPolyLocation = finegrainedPolyLocation;
        }

        public void setMinFinegrainedPolyLocation(MinFinegrainedPolyLocationDTO minFinegrainedPolyLocation) {
            this.minFinegrainedPolyLocation = minFinegrainedPolyLocation;
        }

        public void setParaIdx(ParaIdxDTO paraIdx) {
            this.paraIdx = paraIdx;
        }

        public void setParaTranslateWords(String paraTranslateWords) {
            this.paraTranslateWords = paraTranslateWords;
        }

        public void setParaWords(String paraWords) {
            this.paraWords = paraWords;
        }

        public void setWordSegList(List<String> wordSegList) {
            this.wordSegList = wordSegList;
        }

        /**
         * Leaves out wordSegList, so values stored by setWordSegList do not appear in log output.
         * The two text fields are quoted, and the nested objects print through their own toString.
         */
        @Override
        public String toString() {
            AppMethodBeat.i(89233);
            String stringBuilder = "ParagraphsDTO{finegrainedPolyLocation=" + this.finegrainedPolyLocation + ", minFinegrainedPolyLocation=" + this.minFinegrainedPolyLocation + ", paraIdx=" + this.paraIdx + ", paraTranslateWords='" + this.paraTranslateWords + '\'' + ", paraWords='" + this.paraWords + '\'' + '}';
            AppMethodBeat.o(89233);
            return stringBuilder;
        }
    }

    /**
     * One recognised text unit: per-character charset entries, the word text, and four geometry
     * forms (two point outlines, a poly_location outline and a rect box).
     */
    public static class RetDTO {
        /**
         * Each charset entry carries one word and its own rect. Inside CharsetDTO the name RectDTO
         * resolves to CharsetDTO.RectDTO, a separate type from RetDTO.RectDTO.
         */
        @SerializedName("charset")
        public List<CharsetDTO> charset;
        @SerializedName("finegrained_poly_location")
        public FinegrainedPolyLocationDTO finegrainedPolyLocation;
        @SerializedName("min_finegrained_poly_location")
        public MinFinegrainedPolyLocationDTO minFinegrainedPolyLocation;
        /**
         * poly_location uses a third point type, PolyLocationDTO.PointsDTO, which has the same
         * shape but cannot be assigned to the other two.
         */
        @SerializedName("poly_location")
        public PolyLocationDTO polyLocation;
        /**
         * The rect sides are Strings, so callers must parse them before using them as numbers.
         * Integer.parseInt throws on null or on non-integer text.
         */
        @SerializedName("rect")
        public RectDTO rect;
        @SerializedName("word")
        public String word;
        public List<String> words;

        public static class CharsetDTO {
            @SerializedName("rect")
            public RectDTO rect;
            @SerializedName("word")
            public String word;

            /**
             * Every side is text. Gson stores a numeric JSON value as its literal, so 15.5 becomes
             * "15.5", which Integer.parseInt rejects while Double.parseDouble accepts it.
             */
            public static class RectDTO {
                @SerializedName("height")
                public String height;
                @SerializedName("left")
                public String left;
                @SerializedName("top")
                public String top;
                @SerializedName("width")
                public String width;

                public String getHeight() {
                    return this.height;
                }

                public String getLeft() {
                    return this.left;
                }

                public String getTop() {
                    return this.top;
                }

                public String getWidth() {
                    return this.width;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public void setLeft(String left) {
                    this.left = left;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                /**
                 * Quotes every side, as in RectDTO{height='20', left='5', top='8', width='30'}.
                 * Absent sides print as 'null'.
                 */
                @Override
                public String toString() {
                    AppMethodBeat.i(142508);
                    String stringBuilder = "RectDTO{height='" + this.height + '\'' + ", left='" + this.left + '\'' + ", top='" + this.top + '\'' + ", width='" + this.width + '\'' + '}';
                    AppMethodBeat.o(142508);
                    return stringBuilder;
                }
            }

            public RectDTO getRect() {
                return this.rect;
            }

            public String getWord() {
                return this.word;
            }

            public void setRect(RectDTO rect) {
                this.rect = rect;
            }

            public void setWord(String word) {
                this.word = word;
            }

            /**
             * The output nests the rect string, as in CharsetDTO{rect=RectDTO{...}, word='a'}.
             */
            @Override
            public String toString() {
                AppMethodBeat.i(151065);
                String stringBuilder = "CharsetDTO{rect=" + this.rect + ", word='" + this.word + '\'' + '}';
                AppMethodBeat.o(151065);
                return stringBuilder;
            }
        }

        /**
         * Mirrors ParagraphsDTO.FinegrainedPolyLocationDTO field for field but is a distinct type.
         * Code that moves geometry between paragraphs and ret entries must copy the points.
         */
        public static class FinegrainedPolyLocationDTO {
            @SerializedName("points")
            public List<PointsDTO> points;

            /**
             * Inside this class PointsDTO means this nested type; the four PointsDTO classes in
             * the file share a simple name but not a type.
             */
            public static class PointsDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;

                public Integer getX() {
                    return this.x;
                }

                public Integer getY() {
                    return this.y;
                }

                public void setX(Integer x) {
                    this.x = x;
                }

                public void setY(Integer y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    AppMethodBeat.i(143787);
                    String stringBuilder = "PointsDTO{x=" + this.x + ", y=" + this.y + '}';
                    AppMethodBeat.o(143787);
                    return stringBuilder;
                }
            }

            public List<PointsDTO> getPoints() {
                return this.points;
            }

            public void setPoints(List<PointsDTO> points) {
                this.points = points;
            }

            @Override
            public String toString() {
                AppMethodBeat.i(64969);
                String stringBuilder = "FinegrainedPolyLocationDTO{points=" + this.points + '}';
                AppMethodBeat.o(64969);
                return stringBuilder;
            }
        }

        /**
         * Bound to min_finegrained_poly_location within a ret entry. Like the other outline
         * holders, its points list is null when the key is missing.
         */
        public static class MinFinegrainedPolyLocationDTO {
            @SerializedName("points")
            public List<PointsDTO> points;

            public static class PointsDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;

                public Integer getX() {
                    return this.x;
                }

                public Integer getY() {
                    return this.y;
                }

                public void setX(Integer x) {
                    this.x = x;
                }

                public void setY(Integer y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    AppMethodBeat.i(76539);
                    String stringBuilder = "PointsDTO{x=" + this.x + ", y=" + this.y + '}';
                    AppMethodBeat.o(76539);
                    return stringBuilder;
                }
            }

            public List<PointsDTO> getPoints() {
                return this.points;
            }

            public void setPoints(List<PointsDTO> points) {
                this.points = points;
            }

            @Override
            public String toString() {
                AppMethodBeat.i(129730);
                String stringBuilder = "MinFinegrainedPolyLocationDTO{points=" + this.points + '}';
                AppMethodBeat.o(129730);
                return stringBuilder;
            }
        }

        /**
         * The third outline form, read from poly_location. It is kept apart from both finegrained
         * outlines and from the rect box.
         */
        public static class PolyLocationDTO {
            @SerializedName("points")
            public List<PointsDTO> points;

            public static class PointsDTO {
                @SerializedName("x")
                public Integer x;
                @SerializedName("y")
                public Integer y;

                public Integer getX() {
                    return this.x;
                }

                public Integer getY() {
                    return this.y;
                }

                public void setX(Integer x) {
                    this.x = x;
                }

                public void setY(Integer y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    AppMethodBeat.i(60616);
                    String stringBuilder = "PointsDTO{x=" + this.x + ", y=" + this.y + '}';
                    AppMethodBeat.o(60616);
                    return stringBuilder;
                }
            }

            public List<PointsDTO> getPoints() {
                return this.points;
            }

            public void setPoints(List<PointsDTO> points) {
                this.points = points;
            }

            @Override
            public String toString() {
                AppMethodBeat.i(140388);
                String stringBuilder = "PolyLocationDTO{points=" + this.points + '}';
                AppMethodBeat.o(140388);
                return stringBuilder;
            }
        }

        /**
         * Same four String sides as CharsetDTO.RectDTO, but the two are separate types, so
         * converting between them needs a field-by-field copy.
         */
        public static class RectDTO {
            @SerializedName("height")
            public String height;
            @SerializedName("left")
            public String left;
            @SerializedName("top")
            public String top;
            @SerializedName("width")
            public String width;

            public String getHeight() {
                return this.height;
            }

            public String getLeft() {
                return this.left;
            }

            public String getTop() {
                return this.top;
            }

            public String getWidth() {
                return this.width;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            @Override
            public String toString() {
                AppMethodBeat.i(145931);
                String stringBuilder = "RectDTO{height='" + this.height + '\'' + ", left='" + this.left + '\'' + ", top='" + this.top + '\'' + ", width='" + this.width + '\'' + '}';
                AppMethodBeat.o(145931);
                return stringBuilder;
            }
        }

        public List<CharsetDTO> getCharset() {
            return this.charset;
        }

        public FinegrainedPolyLocationDTO getFinegrainedPolyLocation() {
            return this.finegrainedPolyLocation;
        }

        public MinFinegrainedPolyLocationDTO getMinFinegrainedPolyLocation() {
            return this.minFinegrainedPolyLocation;
        }

        public PolyLocationDTO getPolyLocation() {
            return this.polyLocation;
        }

        public RectDTO getRect() {
            return this.rect;
        }

        public String getWord() {
            return this.word;
        }

        public List<String> getWords() {
            return this.words;
        }

        public void setCharset(List<CharsetDTO> charset) {
            this.charset = charset;
        }

        public void setFinegrainedPolyLocation(FinegrainedPolyLocationDTO finegrainedPolyLocation) {
            this.finegrainedPolyLocation = finegrainedPolyLocation;
        }

        public void setMinFinegrainedPolyLocation(MinFinegrainedPolyLocationDTO minFinegrainedPolyLocation) {
            this.minFinegrainedPolyLocation = minFinegrainedPolyLocation;
        }

        public void setPolyLocation(PolyLocationDTO polyLocation) {
            this.polyLocation = polyLocation;
        }

        public void setRect(RectDTO rect) {
            this.rect = rect;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }

        /**
         * Leaves out words, so a list stored through setWords is not shown. charset prints as a
         * bracketed list of CharsetDTO strings.
         */
        @Override
        public String toString() {
            AppMethodBeat.i(114198);
            String stringBuilder = "RetDTO{charset=" + this.charset + ", finegrainedPolyLocation=" + this.finegrainedPolyLocation + ", minFinegrainedPolyLocation=" + this.minFinegrainedPolyLocation + ", polyLocation=" + this.polyLocation + ", rect=" + this.rect + ", word='" + this.word + '\'' + '}';
            AppMethodBeat.o(114198);
            return stringBuilder;
        }
    }

    public String getActualLangFrom() {
        return this.actualLangFrom;
    }

    public String getActualLangResult() {
        return this.actualLangResult;
    }

    public String getActualLangTo() {
        return this.actualLangTo;
    }

    public String getErrmas() {
        return this.errmas;
    }

    public String getErrno() {
        return this.errno;
    }

    public ImageInfoDTO getImageInfo() {
        return this.imageInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response.
     */
    public List<ParagraphsDTO> getParagraphs() {
        return this.paragraphs;
    }

    public String getPastedImg() {
        return this.pastedImg;
    }

    public String getQuerysign() {
        return this.querysign;
    }

    public List<RetDTO> getRet() {
        return this.ret;
    }

    public void setActualLangFrom(String actualLangFrom) {
        this.actualLangFrom = actualLangFrom;
    }

    public void setActualLangResult(String actualLangResult) {
        this.actualLangResult = actualLangResult;
    }

    public void setActualLangTo(String actualLangTo) {
        this.actualLangTo = actualLangTo;
    }

    public void setErrmas(String errmas) {
        this.errmas = errmas;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setImageInfo(ImageInfoDTO imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setParagraphs(List<ParagraphsDTO> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setPastedImg(String pastedImg) {
        this.pastedImg = pastedImg;
    }

    public void setQuerysign(String querysign) {
        this.querysign = querysign;
    }

    /**
     * Stores the given reference unchanged, so later changes to the caller's list show up here
     * too.
     */
    public void setRet(List<RetDTO> ret) {
        this.ret = ret;
    }

    /**
     * The text begins with TranslateData{ and does not include pastedImg. Nested values print
     * through each type's toString, so one call expands every paragraph, point and charset entry
     * into a single long string.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(148900);
        String stringBuilder = "TranslateData{actualLangFrom='" + this.actualLangFrom + '\'' + ", actualLangResult='" + this.actualLangResult + '\'' + ", actualLangTo='" + this.actualLangTo + '\'' + ", errmas='" + this.errmas + '\'' + ", errno='" + this.errno + '\'' + ", imageInfo=" + this.imageInfo + ", paragraphs=" + this.paragraphs + ", querysign='" + this.querysign + '\'' + ", ret=" + this.ret + '}';
        AppMethodBeat.o(148900);
        return stringBuilder;
    }
}

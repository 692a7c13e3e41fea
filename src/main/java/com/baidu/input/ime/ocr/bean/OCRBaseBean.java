/*
 * Gson fills this response with a wordseg list on top of what ApiResponse5 holds. Each WordSegDTO
 * pairs a line_id string with that line's words. The list stays null when the key is absent.
 */
package com.baidu.input.ime.ocr.bean;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ApiResponse5;

import java.util.List;

public class OCRBaseBean<T> extends ApiResponse5<T> {
    @SerializedName("wordseg")
    public List<WordSegDTO> wordSeg;

    public List<WordSegDTO> getWordSeg() {
        return this.wordSeg;
    }

    public void setWordSeg(List<WordSegDTO> wordSeg) {
        this.wordSeg = wordSeg;
    }

    public static class WordSegDTO {
        @SerializedName("line_id")
        public String lineId;
        @SerializedName("words")
        public List<String> words;

        /**
         * Produces text such as WordSegDTO{lineId='3', words=[a, b]}, with null printed for absent
         * fields. The AppMethodBeat i/o calls share one id and wrap the string building.
         */
        @Override
        public String toString() {
            AppMethodBeat.i(141515);
            String stringBuilder = "WordSegDTO{lineId='" + this.lineId + '\'' + ", words=" + this.words + '}';
            AppMethodBeat.o(141515);
            return stringBuilder;
        }
    }
}

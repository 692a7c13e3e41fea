/*
 * The replacement server's text recognition (POST sapi/v1/ocr/ocrresult): the Base64 JPEG of the
 * form's "image" is read by this machine's Tesseract engine (Debian's tesseract-ocr with its
 * Chinese and English data), and its lines and paragraphs are answered in the JSON form that the
 * app's OCRBaseBean<OcrResponse> parses: "ret" holds the lines (text and box), "paragraphs" the
 * lines' indexes of each paragraph, "wordseg" the words of each line.
 */
package updateserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

final class OcrAnswers {
    private OcrAnswers() {
    }

    static String answer(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        File picture = null;
        try {
            picture = File.createTempFile("ocr", ".jpg");
            Files.write(picture.toPath(), Base64.getDecoder().decode(form.get("image")));
            ProcessBuilder engine = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", "chi_sim+eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: the engine's OpenMP threads slow it down many times on a busy machine.
            engine.environment().put("OMP_THREAD_LIMIT", "1");
            Process tesseract = engine.start();
            String tsv = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract failed");
            }
            answer.addProperty("error", 0);
            answer.add("data", lines(tsv, answer));
        } catch (IOException | InterruptedException | RuntimeException e) {
            answer.addProperty("error", 1);
            answer.addProperty("msg", "recognition failed: " + e.getMessage());
        } finally {
            if (picture != null) {
                picture.delete();
            }
        }
        return answer.toString();
    }

    /**
     * Tesseract's TSV rows: level 3 starts a paragraph, 4 a line (with its box), 5 a word of the
     * line. A line that holds no word is left out.
     */
    private static JsonObject lines(String tsv, JsonObject answer) {
        JsonArray ret = new JsonArray();
        JsonArray paragraphs = new JsonArray();
        JsonArray wordSeg = new JsonArray();
        JsonArray paragraphLines = null;
        JsonObject line = null;
        StringBuilder text = new StringBuilder();
        JsonArray words = null;
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].matches("\\d+")) {
                continue;
            }
            int level = Integer.parseInt(cols[0]);
            if (level == 3) {
                paragraphLines = new JsonArray();
                JsonObject idx = new JsonObject();
                idx.add("idx", paragraphLines);
                JsonObject paragraph = new JsonObject();
                paragraph.add("para_idx", idx);
                paragraphs.add(paragraph);
            } else if (level == 4 && paragraphLines != null) {
                line = new JsonObject();
                JsonObject rect = new JsonObject();
                rect.addProperty("left", cols[6]);
                rect.addProperty("top", cols[7]);
                rect.addProperty("width", cols[8]);
                rect.addProperty("height", cols[9]);
                line.add("rect", rect);
                text.setLength(0);
                words = new JsonArray();
            } else if (level == 5 && line != null && !cols[11].trim().isEmpty()) {
                String word = cols[11].trim();
                if (words.size() == 0) {
                    paragraphLines.add(ret.size());
                    ret.add(line);
                    JsonObject seg = new JsonObject();
                    seg.addProperty("line_id", String.valueOf(ret.size() - 1));
                    seg.add("words", words);
                    wordSeg.add(seg);
                } else if (!isHan(text.charAt(text.length() - 1)) || !isHan(word.charAt(0))) {
                    // Tesseract splits Chinese into words too; only other scripts keep a space.
                    text.append(' ');
                }
                text.append(word);
                words.add(word);
                line.addProperty("word", text.toString());
            }
        }
        JsonObject data = new JsonObject();
        data.add("ret", ret);
        data.add("paragraphs", paragraphs);
        answer.add("wordseg", wordSeg);
        return data;
    }

    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}

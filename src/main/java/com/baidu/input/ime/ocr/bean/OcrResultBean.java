/*
 * Gson fills this from a words_result array and a separate words_result_num count. The count is an
 * int that defaults to 0 when absent, and nothing checks it against the list size.
 */
package com.baidu.input.ime.ocr.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcrResultBean {
    @SerializedName("words_result")
    public List<WordsResultBean> mWordsResult;
    @SerializedName("words_result_num")
    public int mWordsResultNum;

    public static class WordsResultBean {
        public String words;

        public String getWords() {
            return this.words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    public List<WordsResultBean> getWordsResult() {
        return this.mWordsResult;
    }

    public int getWordsResultNum() {
        return this.mWordsResultNum;
    }

    public void setWordsResult(List<WordsResultBean> wordsResult) {
        this.mWordsResult = wordsResult;
    }

    public void setWordsResultNum(int wordsResultNum) {
        this.mWordsResultNum = wordsResultNum;
    }
}

/*
 * Parses a speech response's merged_res.semantic_form object into a list of NLU result elements
 * and picks the one with the highest score. parse returns null when the input, merged_res or
 * semantic_form is missing. It also returns null when semantic_form lacks parsed_text, raw_text or
 * results.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SemanticResult implements MarkerInterface16 {

    public static SemanticResult parse(JSONObject jSONObject) {
        AppMethodBeat.i(31212);
        if (jSONObject == null) {
            AppMethodBeat.o(31212);
            return null;
        }

        // 1. 取出 merged_res 里的 semantic_form
        JSONObject mergedResults = jSONObject.optJSONObject("merged_res");
        if (mergedResults == null) {
            AppMethodBeat.o(31212);
            return null;
        }

        JSONObject semanticForm = mergedResults.optJSONObject("semantic_form");
        if (semanticForm == null) {
            AppMethodBeat.o(31212);
            return null;
        }

        // 2. 构造 SemanticResult
        SemanticResult semanticResult = new SemanticResult();

        if (semanticForm.has("parsed_text")) {
            semanticForm.optString("parsed_text");
        } else {
            AppMethodBeat.o(31212);
            return null;
        }

        if (semanticForm.has("raw_text")) {
            semanticForm.optString("raw_text");
        } else {
            AppMethodBeat.o(31212);
            return null;
        }

        if (semanticForm.has("results")) {
            // The list set by the constructor is replaced with a fresh one.
            semanticResult.results = new ArrayList();
            JSONArray resultsArray = semanticForm.optJSONArray("results");
            for (int i = 0 ; i < resultsArray.length() ; i++) {
                NluResultElement nluData = null;
                try {
                    // A JSONException for an element adds null in its place, so indices of results
                    // match the array.
                    nluData = NluResultElement.parse((JSONObject) resultsArray.get(i));
                } catch (JSONException unused) {
                }
                semanticResult.results.add(nluData);
            }
        } else {
            AppMethodBeat.o(31212);
            return null;
        }

        AppMethodBeat.o(31212);
        return semanticResult;
    }

    public ArrayList<NluResultElement> results;

    public SemanticResult() {
        AppMethodBeat.i(31174);
        results = new ArrayList();
        AppMethodBeat.o(31174);
    }

    public NluResultElement getBestResult() {
        AppMethodBeat.i(31234);
        double bestScore = 0.0d;
        int bestDataId = -1;
        for (int index = 0 ; index < results.size() ; index++) {
            NluResultElement nluData = results.get(index);
            // Only scores above 0 are considered, and the first of equal scores wins, so scores
            // 0.4, 0.9, 0.9 return index 1. All scores at or below 0, nulls, or an empty list
            // return null.
            if (nluData != null && nluData.score > bestScore) {
                bestScore = nluData.score;
                bestDataId = index;
            }
        }

        if (bestDataId >= 0) {
            NluResultElement nluData2 = results.get(bestDataId);
            AppMethodBeat.o(31234);
            return nluData2;
        }
        AppMethodBeat.o(31234);
        return null;
    }

}

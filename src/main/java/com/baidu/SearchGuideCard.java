/*
 * Data holder for a search guide card, whose fields are bound to the JSON keys named in the
 * JsonKey annotations.
 */
package com.baidu;

import java.util.List;

public class SearchGuideCard {

	@JsonKey("id")
	public String id;
	@JsonKey("name")
	public String name;
	@JsonKey("query_word")
	public String queryWord;
	/**
	 * Has no getter, so it is read through the public field.
	 */
	@JsonKey("show_type")
	public String showType;
	@JsonKey("guide_document")
	public String guideDocument;
	@JsonKey("contents")
	public List<DoutuShareData> contents;

	public List<DoutuShareData> getContents() {
		return contents;
	}

	public String getGuideDocument() {
		return guideDocument;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getQueryWord() {
		return queryWord;
	}
}

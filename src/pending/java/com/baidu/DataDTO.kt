package com.baidu

/**
 * All fields default to null, so each may be absent.
 */
data class DataDTO(
    @paa("pics") var pics : PicsDto? = null,
    @paa("name") var name: String? = null,
    @paa("uri") var uri: UriDto? = null,
    @paa("content") var content: ContentDto? = null
)

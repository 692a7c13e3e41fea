package com.baidu

/**
 * Supplies the list type through .type when the stored language list is parsed.
 */
class TranslateBeanListType : wba<List<LanguageItem>>()

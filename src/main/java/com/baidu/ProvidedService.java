package com.baidu;

/**
 * The page-marker module (翻页器) that {@link ProviderFactory} supplies to the module holders.
 * Its members come in with the code that calls them.
 */
public class ProvidedService {
}

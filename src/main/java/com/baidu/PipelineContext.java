package com.baidu;

/**
 * What a pipeline is attached to when it runs: the owner that its named steps belong to.
 */
public interface PipelineContext {
}

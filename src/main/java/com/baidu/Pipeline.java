/*
 * Contract for a named Pipeline that runs a NodeVisitor and attaches to a PipelineContext.
 */
package com.baidu;

public interface Pipeline extends DefaultListener {
    <T> T execute(NodeVisitor<? extends T> nodeVisitor);

    String getName();

    Pipeline withFlag(int i);

    void attach(PipelineContext context);
}

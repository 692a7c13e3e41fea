/*
 * Provides a base NodeVisitor whose leaf visits return defaultValue, which is null unless
 * overridden. Its SmearTrailApi visit walks each child in index order and folds the results with
 * combine for as long as shouldContinue allows. By default combine keeps only the latest child's
 * result, so the walk returns the last child's value, or defaultValue when there are no children.
 */
package com.baidu;

public abstract class TreeVisitor<T> implements NodeVisitor<T> {
    public T accept(Pipeline pipeline){
        return pipeline.execute(this);
    }

    public T defaultValue(){
        return null;
    }

    @Override
    public T visit(StickerPackSource stickerPackSource){
        return defaultValue();
    }

    @Override
    public T visit(DataSourceProvider dataSourceProvider){
        return defaultValue();
    }

    @Override
    public T visit(SmearTrailApi smearTrailApi){
        T result = defaultValue();
        int childCount = smearTrailApi.getChildCount();

        // shouldContinue is checked before each child against the running result, so an override
        // can stop the walk early.
        for(int i = 0; i < childCount && shouldContinue(smearTrailApi, result); ++i) {
            T visitResult = smearTrailApi.withFlag(i).execute(this);
            // The combined value is kept; the next round continues from it.
            result = combine(result, visitResult);
        }

        return result;
    }

    public boolean shouldContinue(SmearTrailApi smear, T aggregate) {
        return true;
    }

    public T combine(T accum, T visitResult) {
        return visitResult;
    }
}

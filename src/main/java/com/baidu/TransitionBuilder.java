package com.baidu;

/**
 * A base class for builders that hold a {@link ResourceLoader5} transition.
 *
 * @param <CHILD> The type of the child class to use to return this class for method chaining.
 * @param <TranscodeType> The type of resource.
 */
public abstract class TransitionBuilder<CHILD extends TransitionBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    /**
     * Starts at the default and never becomes null through setTransition.
     */
    public ResourceLoader5<? super TranscodeType> transitionOptions = TransitionProvider.getDefault();

    /**
     * Resets the transition to the default one.
     *
     * @return This object.
     */
    public final CHILD reset() {
        return setTransition(TransitionProvider.getDefault());
    }

    /**
     * Returns the current {@link ResourceLoader5}.
     */
    public final ResourceLoader5<? super TranscodeType> getTransition() {
        return transitionOptions;
    }

    /**
     * Sets the {@link ResourceLoader5} to use.
     *
     * @param transitionOptions The given transition.
     * @return This builder.
     */
    public final CHILD setTransition(ResourceLoader5<? super TranscodeType> transitionOptions) {
        Preconditions2.checkNotNull(transitionOptions);
        this.transitionOptions = transitionOptions;
        return asBuilder();
    }

    /**
     * Clones this builder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        // Object.clone is shallow, so the clone shares transitionOptions with the original.
        // Because the class implements Cloneable, the exception is wrapped rather than expected.
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public final CHILD asBuilder() {
        return (CHILD) this;
    }
}

/*
 * Immutable rectangle of float edges, given in left, top, right, bottom order, with value equality
 * so two instances holding the same edges compare and hash alike.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Objects;

public class FloatBounds
{
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatBounds(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
    {
        this.left = paramFloat1;
        this.top = paramFloat2;
        this.right = paramFloat3;
        this.bottom = paramFloat4;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        AppMethodBeat.i(49401);
        if (this == paramObject)
        {
            AppMethodBeat.o(49401);
            return true;
        }
        // Only the exact same class matches, so a subclass instance never equals a FloatBounds.
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        if ((paramObject != null) && (FloatBounds.class == paramObject.getClass()))
        {
            FloatBounds localFloatBounds = (FloatBounds)paramObject;
            boolean bool = (Float.compare(localFloatBounds.left, this.left) == 0) && (Float.compare(localFloatBounds.top, this.top) == 0) && (Float.compare(localFloatBounds.right, this.right) == 0) && (Float.compare(localFloatBounds.bottom, this.bottom) == 0);
            AppMethodBeat.o(49401);
            return bool;
        }
        AppMethodBeat.o(49401);
        return false;
    }

    @Override
    public int hashCode()
    {
        AppMethodBeat.i(49408);
        // The boxed edges are hashed in the same order that equals compares them. Float hashing
        // follows the same bit-level rules as Float.compare, so equal objects get equal hashes.
        int i = Objects.hash(new Object[] { Float.valueOf(this.left), Float.valueOf(this.top), Float.valueOf(this.right), Float.valueOf(this.bottom) });
        AppMethodBeat.o(49408);
        return i;
    }
}

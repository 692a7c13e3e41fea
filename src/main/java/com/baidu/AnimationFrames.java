/*
 * Loads a frame animation from the resource named by animName plus "anim.ini" and turns it into
 * one LayoutSpec per frame. The inherited parser reports each section to onSectionStart and each
 * key/value pair to applyKeyValue. One pair fixes frameCount and sizes both arrays, and the others
 * fill one FrameDef per section. loadAnimation then builds standalone frames first and type 1
 * frames second, which combine earlier frames through buildFrame. Only frameDrawables and
 * frameCount outlive loading, and getFrameDrawable and scale read them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimationFrames extends PathResolver {
    public final String animName;
    public FrameDef[] frameDefs;
    public LayoutSpec[] frameDrawables;
    public BoardSource loader;
    public int frameCount = 0;

    public AnimationFrames(byte type, String name) {
        AppMethodBeat.i(116948);
        setType(type);
        this.animName = name;
        AppMethodBeat.o(116948);
    }

    /**
     * Returns with nothing built when the resource can't be loaded. loader is held only while
     * parsing, so FrameDef.setValue can use it, and is cleared with the rest of the parse state at
     * the end.
     */
    public final void loadAnimation(BoardSource loader) {
        AppMethodBeat.i(116984);
        this.data = tryLoadBytes(this.type, this.animName + "anim.ini", (byte) 0);
        if (this.data == null) {
            AppMethodBeat.o(116984);
            return;
        }
        this.loader = loader;
        parse(this.data, false);
        int i = 1;
        while (true) {
            boolean postpone = true;
            if (i > this.frameCount) {
                break;
            }
            // First pass: type 1 defs stay in place for the second pass. Every other def is built
            // if ready and then discarded, so a def that is not ready leaves a null frame, and
            // only kind 8 defs get the animation name first.
            if (this.frameDefs[i] != null && this.frameDefs[i].type != 1) {
                FrameDef frameDef = this.frameDefs[i];
                if (frameDef.isReady()) {
                    if (frameDef.kind == 8) {
                        postpone = false;
                    }
                    if (!postpone) {
                        frameDef.applyName(this.animName);
                    }
                    this.frameDrawables[i] = frameDef.build();
                }
                this.frameDefs[i] = null;
            }
            i++;
        }
        // Ascending order means a combined frame can use combined frames with lower indices, but
        // it sees higher ones still null and fails.
        for (int i2 = 1; i2 <= this.frameCount; i2++) {
            if (this.frameDefs[i2] != null) {
                if (this.frameDefs[i2].type == 1) {
                    this.frameDrawables[i2] = buildFrame(this.frameDefs[i2], i2);
                }
                // Only type 1 defs are still non-null here, so the duration cap of 5000 drops
                // combined frames only.
                if (this.frameDrawables[i2] != null && this.frameDrawables[i2].getDuration() > 5000) {
                    this.frameDrawables[i2] = null;
                }
            }
        }
        this.frameDefs = null;
        this.data = null;
        this.loader = null;
        AppMethodBeat.o(116984);
    }

    @Override // com.baidu.PathResolver
    public final void onSectionStart(int startPos) {
        AppMethodBeat.i(116956);
        // Gives a fresh FrameDef to each section whose start matches the same constant that
        // applyKeyValue routes to frame defs, and ignores indices above frameCount.
        if (startPos == 4279881 && this.sectionIndex <= this.frameCount) {
            this.frameDefs[this.sectionIndex] = new FrameDef();
        }
        AppMethodBeat.o(116956);
    }

    @Override // com.baidu.PathResolver
    public final void applyKeyValue(int keyRef, int valRef, int sectionRef) {
        AppMethodBeat.i(116967);
        switch (keyRef) {
            case 4279881:
                if (this.sectionIndex <= this.frameCount) {
                    this.frameDefs[this.sectionIndex].setValue(this.loader, valRef, this.lineBuffer, sectionRef);
                    break;
                }
                break;
            // This key with value 110 sets frameCount. The arrays get frameCount + 1 slots so
            // frames use 1..frameCount; for example, a count of 3 gives length 4 with slot 0
            // unused.
            case 4672591:
                if (valRef == 110) {
                    this.frameCount = parseDecimal(sectionRef);
                    this.frameDrawables = new LayoutSpec[this.frameCount + 1];
                    this.frameDefs = new FrameDef[this.frameCount + 1];
                    break;
                }
                break;
        }
        AppMethodBeat.o(116967);
    }

    public LayoutSpec getFrameDrawable(int index) {
        // Returns null for index 0, for anything outside the array, and for any call before
        // loading or after reset.
        if (this.frameDrawables == null || index <= 0 || index >= this.frameDrawables.length) {
            return null;
        }
        return this.frameDrawables[index];
    }

    /**
     * Drops the built frames and clears the inherited loaded flag, so getFrameDrawable returns
     * null until frames are built again.
     */
    public final void reset() {
        this.frameCount = 0;
        this.frameDrawables = null;
        this.loaded = false;
    }

    /**
     * Builds a combined frame from already built frames, so indices {2, 3} give combine(def.op,
     * [frame2, frame3]). Returns null if indices is empty, if any source is missing, equals index
     * or is an AbstractLayoutItem, or if combine returns null. Otherwise it copies the def's type,
     * weight, play mode and delay onto the result.
     */
    public final AnimParam buildFrame(FrameDef def, int index) {
        AppMethodBeat.i(116995);
        int srcCount = def.indices.length;
        if (srcCount < 1) {
            AppMethodBeat.o(116995);
            return null;
        }
        AnimParam[] srcs = new AnimParam[srcCount];
        for (int i = 0; i < srcCount; i++) {
            int j = def.indices[i];
            if (this.frameDrawables[j] == null || j == index || (this.frameDrawables[j] instanceof AbstractLayoutItem)) {
                AppMethodBeat.o(116995);
                return null;
            }
            srcs[i] = (AnimParam) this.frameDrawables[j];
        }
        AnimParam param = AnimParam.combine(def.op, srcs);
        if (param == null) {
            AppMethodBeat.o(116995);
            return null;
        }
        param.setType(def.getType());
        param.getWeight(def.getWeight());
        param.setPlayMode(def.getPlayMode());
        param.setDelay(def.getDelay());
        AppMethodBeat.o(116995);
        return param;
    }

    /**
     * Hands the keyboard's scale factor to the frames that are plain animation params (kind 0 or
     * 1, see {@link AnimParam#setStartValue(float)}), so that their pivots and sizes follow it as
     * the css's fonts do.
     */
    public void scale(float scale) {
        AppMethodBeat.i(117003);
        if (this.frameDrawables == null) {
            AppMethodBeat.o(117003);
            return;
        }
        for (int i = 1; i <= this.frameCount; i++) {
            if (this.frameDrawables[i] != null && (this.frameDrawables[i].getCount() == 0 || this.frameDrawables[i].getCount() == 1)) {
                ((AnimParam) this.frameDrawables[i]).setStartValue(scale);
            }
        }
        AppMethodBeat.o(117003);
    }
}

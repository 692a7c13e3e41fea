/*
 * A ResourcePathBuilder with type 0, an empty root directory and sceneSub as its extra.
 */
package com.baidu

open class SceneSubTask(
    sceneSub: String = ""
) : ResourcePathBuilder() {

    open val sceneSub: String = sceneSub

    public override fun getType(): Byte = 0

    override fun getRootDir(): String = ""

    /**
     * This reads the open property, so a subclass that overrides sceneSub changes the extra.
     */
    override fun getExtra(): String {
        return sceneSub
    }
}

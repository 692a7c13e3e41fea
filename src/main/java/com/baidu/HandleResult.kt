/*
 * Carries a result code with an error message that defaults to empty.
 */
package com.baidu

data class HandleResult(val resCode: Int, val errMsg: String = "") {

}

/*
 * Holds result strings from a response and derives status from them. getStatus maps the inherited
 * success flag and errorCode to 1, 2 or 3. isSuccess tests token for "1", and getValueOrDefault
 * returns session, or "0" when it is null.
 */
package com.baidu;

import com.baidu.StringUtils8;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BaseResultInfo extends BaseResult
{
	public String appKey;
	public String signature;
	public String token;
	public String session;
	public String successFlag;
	public String extra;
	public String extraTwo;
	public String value;
	public String message;

  public BaseResultInfo() {
    AppMethodBeat.i(28675);
    message = "";
    AppMethodBeat.o(28675);
  }

  public String getValueOrDefault() {
    //返回非null
    return this.session == null ? "0" : this.session;
  }
  public boolean isSuccess() {
    AppMethodBeat.i(28686);
    boolean result = "1".equals(token);
    AppMethodBeat.o(28686);
    return result;
  }

	public int getStatus() {
		AppMethodBeat.i(28683);
		int status;
		if (success)
		{
			// A success with an empty appKey still yields 2, the same code as a generic failure.
			status = StringUtils8.isEmpty(appKey) ? 2 : 1;
		}
		else if ("APPKEY_ERROR".equals(errorCode))
		{
			status = 3;
		}
		else
		{
			status = 2;
		}

		AppMethodBeat.o(28683);
		return status;
	}
}

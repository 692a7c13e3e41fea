/*
 * Reports toggled exactly when the global keyboard mode equals 2.
 */
package com.baidu;

public class ModeTwoChecker implements ImeHost.Toggleable {
    @Override // com.baidu.ImeHost.Toggleable
    public boolean isToggled() {
        return ImeGlobal.keyboardMode == 2;
    }
}

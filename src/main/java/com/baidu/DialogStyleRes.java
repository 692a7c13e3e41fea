package com.baidu;

import com.baidu.input_vivo.R;

/** The dialog themes and window animations of the vivo-style dialogs. */
public final class DialogStyleRes {
    public static final int Vigour_VDialog_Alert = R.style.Vigour_VDialog_Alert;
    public static final int Vigour_VDialog_Vos_Alert = R.style.Vigour_VDialog_Vos_Alert;
    public static final int Vigour_VDialog_Fos_Alert = R.style.Vigour_VDialog_Fos_Alert;
    public static final int Vigour_VDialog_Fos_Alert_Fos15 = R.style.Vigour_VDialog_Fos_Alert_Fos15;
    public static final int Vigour_VDialog_Alert_List = R.style.Vigour_VDialog_Alert_List;
    public static final int Vigour_VDialog_Alert_List_Mark = R.style.Vigour_VDialog_Alert_List_Mark;
    public static final int Vigour_VDialog_Alert_List_Mark_CheckBox_Multi = R.style.Vigour_VDialog_Alert_List_Mark_CheckBox_Multi;
    public static final int Vigour_VDialog_Alert_List_Mark_CheckBox_Single = R.style.Vigour_VDialog_Alert_List_Mark_CheckBox_Single;
    public static final int Vigour_VDialog_Alert_List_Mark_Del = R.style.Vigour_VDialog_Alert_List_Mark_Del;
    public static final int Vigour_VDialog_Alert_List_Mark_Double = R.style.Vigour_VDialog_Alert_List_Mark_Double;
    public static final int Vigour_VDialog_Alert_List_Mark_RadioBtn_Multi = R.style.Vigour_VDialog_Alert_List_Mark_RadioBtn_Multi;
    public static final int Vigour_VDialog_Alert_List_Mark_RadioBtn_Single = R.style.Vigour_VDialog_Alert_List_Mark_RadioBtn_Single;
    public static final int Vigour_VDialog_Alert_Mark = R.style.Vigour_VDialog_Alert_Mark;
    public static final int Vigour_VDialog_Alert_Mark_Del = R.style.Vigour_VDialog_Alert_Mark_Del;
    public static final int Vigour_VDialog_Alert_Mark_Double = R.style.Vigour_VDialog_Alert_Mark_Double;
    public static final int Vigour_VDialog_Alert_ProgressDialog = R.style.Vigour_VDialog_Alert_ProgressDialog;
    public static final int VAnimation_Dialog_Center = R.style.VAnimation_Dialog_Center;
    public static final int VAnimation_Dialog_Center_Loading = R.style.VAnimation_Dialog_Center_Loading;
    public static final int VAnimation_Dialog_Menu_Ime = R.style.VAnimation_Dialog_Menu_Ime;

    private DialogStyleRes() {
    }
}

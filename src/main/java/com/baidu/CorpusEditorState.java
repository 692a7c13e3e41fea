/*
 * Holds the quick-phrase editor's state in static fields shared by the whole process. Code reads
 * and writes them through plain static getters and setters that have no checks and no
 * synchronization. The defaults are pendingAction -1, a 3 by 3 grid from columnCount and rowCount,
 * and all three of the sync, share and backup switches on. Most fields are also public, so any
 * code can assign them directly without going through a setter. No method here resets the values,
 * so they last until overwritten or until the process ends.
 */
package com.baidu;

import com.baidu.input.gamekeyboard.corpus.GameCorpusLayout;

/**
 * 快捷短语设置状态
 * 
 */
public class CorpusEditorState  {


	public static boolean isCandidateVisible() {
		return candidateVisible;
	}

	public static int getPendingAction() {
		return pendingAction;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static int getColumnCount() {
		return columnCount;
	}

	public static int getRowCount() {
		return rowCount;
	}

	public static boolean isEditMode() {
		return editMode;
	}

	public static boolean isKeyboardPinned() {
		return keyboardPinned;
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	public static String getCorpusName() {
		return corpusName;
	}

	public static GameCorpusLayout getEditLayout() {
		return editLayout;
	}

	public static int getScrollOffset() {
		return scrollOffset;
	}

	public static void setCorpusName(String corpusName) {
		CorpusEditorState.corpusName = corpusName;
	}

	public static void setKeyboardPinned(boolean keyboardPinned) {
		CorpusEditorState.keyboardPinned = keyboardPinned;
	}

	public static void setScrollOffset(int scrollOffset) {
		CorpusEditorState.scrollOffset = scrollOffset;
	}

	/**
	 * The class defines no action codes, and -1 is the starting value.
	 */
	public static void setPendingAction(int pendingAction) {
		CorpusEditorState.pendingAction = pendingAction;
	}

	/**
	 * Accepts any int, including zero or a negative. Nothing ties columnCount and rowCount to
	 * selectedIndex, so selectedIndex may fall outside the grid they describe.
	 */
	public static void setColumnCount(int columnCount) {
		CorpusEditorState.columnCount = columnCount;
	}

	public static void setRowCount(int rowCount) {
		CorpusEditorState.rowCount = rowCount;
	}

	public static void setEditMode(boolean editMode) {
		CorpusEditorState.editMode = editMode;
	}

	public static void setPageIndex(int pageIndex) {
		CorpusEditorState.pageIndex = pageIndex;
	}

	public static void setCandidateVisible(boolean candidateVisible) {
		CorpusEditorState.candidateVisible = candidateVisible;
	}

	public static void setSelectedIndex(int selectedIndex) {
		CorpusEditorState.selectedIndex = selectedIndex;
	}

	/**
	 * The window is kept in a static field, so it stays reachable until it is replaced or set to
	 * null.
	 */
	public static EditGameCorpusWindow getCorpusConfig() {
		return corpusConfig;
	}

	public static void setCorpusConfig(EditGameCorpusWindow corpusConfig) {
		CorpusEditorState.corpusConfig = corpusConfig;
	}

	/**
	 * Stored by reference, so changes made through the object are seen by every later
	 * getEditLayout caller.
	 */
	public static void setEditLayout(GameCorpusLayout editLayout) {
		CorpusEditorState.editLayout = editLayout;
	}

	/**
	 * 当前选中的列表项
	 */
	public static int selectedIndex;

	/**
	 * 是否处于编辑模式
	 */
	public static boolean editMode;

	/**
	 * 是否处于点击键盘按钮输入模式
	 */
	public static boolean keyboardPinned;

	/**
	 * 当前页面索引
	 */
	public static int pageIndex;

	/**
	 * 备选框是否显示
	 */
	public static boolean candidateVisible;

	/**
	 * 备选框滚动偏移
	 */
	public static int scrollOffset;

	/**
	 * 待执行操作类型
	 */
	public static int pendingAction = -1;

	/**
	 * 当前编辑的词库名称
	 */
	public static String corpusName;
	/**
	 * 列数
	 */
	public static int columnCount = 3;

	/**
	 * 行数
	 */
	public static int rowCount = 3;

	/**
	 * Null until setCorpusConfig is called or the field is assigned directly.
	 */
	public static EditGameCorpusWindow corpusConfig;

	/**
	 * 当前编辑的布局模型
	 */
	public static GameCorpusLayout editLayout;



	/** The corpus switches of the settings: sync to the cloud, sharing, and backup. */
	private static boolean syncEnabled = true;
	/**
	 * Private like syncEnabled, so it is reached only through its getter and setter and starts as
	 * true.
	 */
	private static boolean shareEnabled = true;
	private static boolean backupEnabled = true;

	public static boolean isSyncEnabled() {
		return syncEnabled;
	}

	public static void setSyncEnabled(boolean enabled) {
		syncEnabled = enabled;
	}

	public static boolean isShareEnabled() {
		return shareEnabled;
	}

	public static void setShareEnabled(boolean enabled) {
		shareEnabled = enabled;
	}

	public static boolean isBackupEnabled() {
		return backupEnabled;
	}

	public static void setBackupEnabled(boolean enabled) {
		backupEnabled = enabled;
	}
}

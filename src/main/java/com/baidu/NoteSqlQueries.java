/*
 * Supplies SQL text for a local note store with notes, member links, members, audio and voice
 * prints. Most statements use ? placeholders that callers bind in the order they appear. The
 * update builders that take arguments embed the values instead, passing text through escapeSql and
 * appending integers as is. Some builders reuse the small condition methods, so changing a
 * condition changes every query built on it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NoteSqlQueries {
    /**
     * Mode 1 gives two placeholders, id and note_id; any other value adds member_id, so
     * selectFromTable callers must then bind three arguments.
     */
    public static String buildNoteFilterCondition(int i) {
        if (i == 1) {
            return "id = ? and note_id = ? ";
        }
        return "id = ? and note_id = ? and member_id = ?";
    }

    public static String idCondition() {
        return " id = ? ";
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String escapeSql(String value) {
        // For example it's becomes it''s. A null stays null, and the callers' concatenation then
        // embeds the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    public static String countNotes(int i) {
        AppMethodBeat.i(104984);
        StringBuilder sb = new StringBuilder();
        sb.append("select count(*) as count from t_note n ");
        sb.append("join t_member_note m on  n.note_id = m.note_id ");
        sb.append("where member_id = ? and deleted = ? ");
        // A negative type adds nothing, counting notes of every type with two bound values; zero
        // or above adds note_type as a third.
        sb.append(i >= 0 ? " and note_type = ?" : "");
        String sb2 = sb.toString();
        AppMethodBeat.o(104984);
        return sb2;
    }

    public static String insertIgnoreIntoTable(String str) {
        AppMethodBeat.i(105214);
        // No column list is given, so the table must have exactly eight columns and values bind in
        // table column order.
        String str2 = "insert or ignore into " + str + " values(?,?,?,?,?,?,?,?)";
        AppMethodBeat.o(105214);
        return str2;
    }

    public static String memberIdCondition() {
        return "id = ?";
    }

    public static String noteIdCondition() {
        return "note_id = ?";
    }

    public static String noteMemberCondition() {
        return "note_id = ? and member_id = ? ";
    }

    public static String queryMaxTitleIndex(int i) {
        AppMethodBeat.i(104986);
        StringBuilder sb = new StringBuilder();
        sb.append("select max(n.title_index) title_index from ");
        sb.append("t_note n ");
        sb.append("left join t_member_note mn on n.note_id == mn.note_id ");
        // max over no matching rows still yields one row, with title_index null, so callers must
        // expect null when the member has no undeleted notes.
        sb.append("where mn.member_id = ? and n.deleted = 0 ");
        sb.append(i >= 0 ? " and n.note_type = ?" : "");
        String sb2 = sb.toString();
        AppMethodBeat.o(104986);
        return sb2;
    }

    public static String selectAudioById() {
        return "select * from t_audio where id = ?";
    }

    public static String selectAudioByNote() {
        return "select * from t_audio where note_id = ?";
    }

    public static String selectByNote(String str) {
        AppMethodBeat.i(105011);
        String str2 = "select * from " + str + " where note_id = ? ";
        AppMethodBeat.o(105011);
        return str2;
    }

    public static String selectByNoteAndMember(String str) {
        AppMethodBeat.i(105013);
        String str2 = "select * from " + str + " where note_id = ? and member_id = ?";
        AppMethodBeat.o(105013);
        return str2;
    }

    public static String selectFromTable(String str, int i) {
        AppMethodBeat.i(105004);
        // Placeholders follow buildNoteFilterCondition: two when i is 1, three otherwise.
        String str2 = "select * from " + str + " where " + buildNoteFilterCondition(i);
        AppMethodBeat.o(105004);
        return str2;
    }

    public static String selectMember() {
        AppMethodBeat.i(104990);
        String str = "select * from t_member where " + memberIdCondition();
        AppMethodBeat.o(104990);
        return str;
    }

    public static String selectMemberNote() {
        AppMethodBeat.i(104993);
        String str = "select * from t_member_note where " + noteMemberCondition();
        AppMethodBeat.o(104993);
        return str;
    }

    public static String selectNote() {
        AppMethodBeat.i(104982);
        String str = "select * from t_note where " + noteIdCondition();
        AppMethodBeat.o(104982);
        return str;
    }

    public static String selectNoteContentSummary(String str, String str2) {
        AppMethodBeat.i(105023);
        // str2 is placed right after in, so it must already be a parenthesised list; each note's
        // contents are joined with spaces and grouped per note.
        String str3 = "select note_id, substr(group_concat(content, ' '),'', 80) content from " + str + " where  note_id in " + str2 + " group by note_id order by stm   ";
        AppMethodBeat.o(105023);
        return str3;
    }

    public static String updateNoteAutoSave(String str, int i) {
        AppMethodBeat.i(105032);
        // Nothing is bound to this statement: auto_save is appended as a number and note_id as an
        // escaped, quoted literal.
        String str2 = "update t_note set auto_save = " + i + "  where note_id ='" + escapeSql(str) + "'";
        AppMethodBeat.o(105032);
        return str2;
    }

    public static String updateNoteDeletedFlag(int i, String str) {
        AppMethodBeat.i(104988);
        String str2 = "update t_note set deleted = " + i + " where note_id = '" + escapeSql(str) + "'";
        AppMethodBeat.o(104988);
        return str2;
    }

    public static String updateNoteStatus(String str, int i) {
        AppMethodBeat.i(105028);
        String str2 = "update t_note set status = " + i + " where note_id = '" + escapeSql(str) + "'";
        AppMethodBeat.o(105028);
        return str2;
    }

    public static String updateNoteTitle(String str, String str2) {
        AppMethodBeat.i(105030);
        // Argument order is note id then title, the reverse of their order in the SQL.
        String str3 = "update t_note set title ='" + escapeSql(str2) + "'  where note_id ='" + escapeSql(str) + "'";
        AppMethodBeat.o(105030);
        return str3;
    }

    public static String updateVoicePrintName(String str, String str2, String str3) {
        AppMethodBeat.i(105222);
        // Arguments are note id, voice print id, then new name, while the SQL uses them in the
        // opposite order.
        String str4 = "update t_voice_print set vp_name = '" + escapeSql(str3) + "' where vp_id = '" + escapeSql(str2) + "' and  note_id = '" + escapeSql(str) + "'";
        AppMethodBeat.o(105222);
        return str4;
    }

    public static String markNoteDeleted() {
        // Placeholder counterpart of updateNoteDeletedFlag; bind deleted first, then note_id.
        return "update t_note  set deleted = ? where note_id = ?";
    }

    public static String insertMemberNote() {
        // Names its four columns, so the bound order is member_id, note_id, member_status,
        // last_sync_time regardless of table layout.
        return "insert or ignore into t_member_note(member_id, note_id, member_status, last_sync_time) values(?,?,?,?)";
    }

    public static String insertMember() {
        return "insert or ignore into t_member values(?,?)";
    }

    public static String insertVoicePrint() {
        return "insert or ignore into t_voice_print values(?,?,?,?)";
    }

    public static String selectNoteMembers() {
        // The left join keeps a link whose member row is missing, with id and name null.
        return "select m.id id , m.name name, mn.member_status member_status, mn.last_sync_time last_sync_time from t_member_note mn left join t_member m on m.id = mn.member_id where mn.note_id = ?";
    }

    public static String selectVoicePrintByNote() {
        return "select * from t_voice_print where note_id = ? ";
    }

    public static String updateNoteStatusByParam() {
        return "update t_note set status = ? where note_id = ?";
    }

    public static String updateVoicePrintNameById() {
        // Rows are matched by sentence_id and note_id; bind vp_name, vp_id, sentence_id, note_id
        // in that order.
        return "update t_voice_print set vp_name = ? , vp_id = ? where sentence_id = ?  and note_id = ? ";
    }

    public static String selectNoteListForMember() {
        // Returns each linked, undeleted note once, newest create_time first; only member_id is
        // bound.
        return "select distinct note_id, title , create_time , status, note_type, auto_save from t_note where note_id in (select mn.note_id from t_member m left  outer join  t_member_note mn on m.id = mn.member_id where  mn.member_id  = ? order by mn.note_id)  and deleted = 0 order by create_time desc";
    }
}

package com.baidu.input.meeting.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.baidu.ConfigEntry;
import com.baidu.NickNameDialog;
import com.baidu.NoteInfo;
import com.baidu.NoteLauncher;
import com.baidu.NoteRepository2;
import com.baidu.Sentence;
import com.baidu.input_vivo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The page of one note or meeting (NoteLauncher's extras): the note of "key_note_id" is read from
 * the notes' store with its members' sentences; without an id a new note of "note_type" is made,
 * with the user as its member under the user's nick name. The nick name is changed here
 * (NickNameDialog) and renames the user's member.
 */
public class NoteActivity extends AppCompatActivity {

    public NoteInfo note;
    public TextView titleView;
    public TextView nickView;
    public ListView sentenceList;
    public final List<String> sentences = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final NickNameDialog nickNameDialog = new NickNameDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        titleView = findViewById(R.id.note_title);
        nickView = findViewById(R.id.note_nick);
        sentenceList = findViewById(R.id.note_sentences);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sentences);
        sentenceList.setAdapter(adapter);
        sentenceList.setEmptyView(findViewById(R.id.note_sentences_empty));
        nickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickNameDialog.showNickNameDialog(NoteActivity.this, new NickNameDialog.OnNickNameEditListener() {
                    @Override
                    public void onNickNameEdit(String sessionId, String nickName) {
                        renameMember(sessionId, nickName);
                    }
                });
            }
        });
        String noteId = getIntent().getStringExtra("key_note_id");
        if (TextUtils.isEmpty(noteId)) {
            noteId = createNote(getIntent().getIntExtra("note_type", 0));
            // The page made again (a turned screen) shows this note rather than making another.
            getIntent().putExtra("key_note_id", noteId);
        }
        loadNote(noteId);
    }

    /** Makes a new note of the type with the user as its member; its id. */
    public String createNote(int noteType) {
        NoteInfo created = new NoteInfo();
        created.setNoteId(UUID.randomUUID().toString());
        created.setNoteType(noteType);
        created.setNoteTitle(NoteLauncher.getNoteTitle(this, noteType));
        created.setCreateTime(System.currentTimeMillis());
        created.setJoinMeetingUrl(getIntent().getStringExtra("meeting_jion_url"));
        created.setMemberCount(getIntent().getIntExtra("note_member_num", 1));
        ArrayMap<String, ConfigEntry> members = new ArrayMap<>();
        ConfigEntry user = new ConfigEntry();
        user.setId(NoteLauncher.getSessionId());
        user.setName(userNickName());
        user.setLastSyncTime(created.getCreateTime());
        members.put(user.getId(), user);
        created.setMembers(members);
        NoteRepository2.getInstance().saveNote(created);
        return created.getNoteId();
    }

    /** Reads the note and its members' sentences from the store and shows them. */
    public void loadNote(String noteId) {
        note = NoteRepository2.getInstance().getNoteDetail(noteId, NoteLauncher.getSessionId());
        sentences.clear();
        if (note != null) {
            titleView.setText(note.getNoteTitle());
            ((TextView) findViewById(R.id.note_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm",
                    Locale.getDefault()).format(new Date(note.getCreateTime())));
            if (note.getMembers() != null) {
                for (ConfigEntry member : note.getMembers().values()) {
                    if (member.getSentences() == null) {
                        continue;
                    }
                    for (Sentence sentence : member.getSentences()) {
                        if (!TextUtils.isEmpty(sentence.getContent())) {
                            sentences.add(member.getName() + "：" + sentence.getContent());
                        }
                    }
                }
            }
        }
        nickView.setText(getString(R.string.note_nick_label, userNickName()));
        adapter.notifyDataSetChanged();
    }

    private String userNickName() {
        String nickName = nickNameDialog.getNickName();
        return TextUtils.isEmpty(nickName) ? getString(R.string.note_defalut_user_nick) : nickName;
    }

    /** The user's member takes the new nick name, in this note and in the others. */
    public void renameMember(String sessionId, String nickName) {
        ConfigEntry user = new ConfigEntry();
        user.setId(sessionId);
        user.setName(nickName);
        NoteRepository2.getInstance().saveMember(user);
        if (note != null) {
            loadNote(note.getNoteId());
        }
    }

    /** Ends the note screen that a recording kept open ({@link com.baidu.NoteRecordingTimer}'s limit). */
    public void tryFinishNoteUnderRecording() {
        if (!isFinishing()) {
            finish();
        }
    }
}

package com.baidu.input;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.MediaItemInfo;
import com.baidu.NoteHintDialog;
import com.baidu.NoteLauncher;
import com.baidu.NoteRepository2;
import com.baidu.input_vivo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The notes screen (the logo menu's meeting records, the voice bar's meeting entry and the float
 * settings' "my notes"): the user's voice notes and meetings in the notes' store (t_note), the
 * latest first, each with its title, the start of its text and its time. A tap opens the note's
 * page, the button starts a new note and a long press deletes one after asking.
 */
public class ImeNoteListActivity extends AppCompatActivity {

    public final List<MediaItemInfo> notes = new ArrayList<>();
    public ListView listView;
    public View emptyView;
    public View addButton;
    public NoteHintDialog deleteDialog;

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return notes.size();
        }

        @Override
        public MediaItemInfo getItem(int position) {
            return notes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_note, parent, false);
            MediaItemInfo note = getItem(position);
            String text = TextUtils.isEmpty(note.getLabel()) ? note.getUrl() : note.getUrl() + "\n" + note.getLabel();
            ((TextView) view.findViewById(R.id.note_content)).setText(text);
            ((TextView) view.findViewById(R.id.note_time)).setText(timeFormat.format(new Date(note.getTimestamp())));
            return view;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_note_list_activity);
        setContentView(R.layout.activity_note_list);
        deleteDialog = new NoteHintDialog(this);
        listView = findViewById(R.id.note_list);
        emptyView = findViewById(R.id.note_empty);
        addButton = findViewById(R.id.note_add);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaItemInfo note = notes.get(position);
                // The index is the note's type: 1 a meeting, else a voice note.
                if (note.getIndex() == 1) {
                    NoteLauncher.startMeetingNote(ImeNoteListActivity.this, note.getName());
                } else {
                    NoteLauncher.startNoteFromMeeting(ImeNoteListActivity.this, note.getName());
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDelete(notes.get(position));
                return true;
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteLauncher.startNote(ImeNoteListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNotes();
    }

    @Override
    protected void onDestroy() {
        deleteDialog.dismiss();
        super.onDestroy();
    }

    /** Reads the user's notes from the store again and shows them. */
    public void loadNotes() {
        notes.clear();
        List<MediaItemInfo> stored = NoteRepository2.getInstance().getNoteList(NoteLauncher.getSessionId());
        if (stored != null) {
            notes.addAll(stored);
        }
        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(final MediaItemInfo note) {
        deleteDialog.show(getString(R.string.note_delete_title), getString(R.string.note_delete_msg),
                getString(R.string.bt_yes), getString(R.string.bt_no), () -> {
                    NoteRepository2.getInstance().deleteNote(note.getName());
                    loadNotes();
                });
    }
}

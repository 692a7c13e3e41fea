package com.baidu.input;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.NoteFactory;
import com.baidu.NoteHintDialog;
import com.baidu.NoteManager;
import com.baidu.input.ime.front.note.Note;
import com.baidu.input.ime.front.note.NoteService;
import com.baidu.input_vivo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The notes screen: the notes kept from the keyboard, the latest updated first. Opened from the
 * logo menu, the voice bar and the float settings' "my notes". The button adds a note, a tap on a
 * note edits it and a long press deletes it after asking. The writes go through NoteManager to
 * NoteService, whose broadcast after each write makes the list read the store again.
 */
public class ImeNoteListActivity extends AppCompatActivity {

    public final List<Note> notes = new ArrayList<>();
    public ListView listView;
    public View emptyView;
    public View addButton;
    public NoteHintDialog deleteDialog;

    private NoteManager noteManager;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return notes.size();
        }

        @Override
        public Note getItem(int position) {
            return notes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return notes.get(position).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_note, parent, false);
            Note note = getItem(position);
            ((TextView) view.findViewById(R.id.note_content)).setText(note.getContent());
            ((TextView) view.findViewById(R.id.note_time)).setText(timeFormat.format(new Date(note.getUpdatedTime())));
            return view;
        }
    };

    private final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotes();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_note_list_activity);
        setContentView(R.layout.activity_note_list);
        noteManager = NoteManager.getInstance(this);
        deleteDialog = new NoteHintDialog(this);
        listView = findViewById(R.id.note_list);
        emptyView = findViewById(R.id.note_empty);
        addButton = findViewById(R.id.note_add);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showEditor(notes.get(position));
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
                showEditor(null);
            }
        });
        IntentFilter filter = new IntentFilter(NoteService.ACTION_NOTES_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(changeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(changeReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNotes();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(changeReceiver);
        deleteDialog.dismiss();
        super.onDestroy();
    }

    /** Reads the notes from the store again and shows them. */
    public void loadNotes() {
        notes.clear();
        notes.addAll(noteManager.getAllNotes());
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for a note's text: a new note when {@code note} is null, else the given note's new
     * text. An empty text is not stored.
     */
    private void showEditor(final Note note) {
        final EditText editText = new EditText(this);
        editText.setHint(R.string.note_content_hint);
        editText.setMinLines(3);
        if (note != null) {
            editText.setText(note.getContent());
            editText.setSelection(editText.length());
        }
        new AlertDialog.Builder(this)
                .setTitle(note == null ? R.string.note_add : R.string.note_edit)
                .setView(editText)
                .setNegativeButton(R.string.bt_no, null)
                .setPositiveButton(R.string.bt_yes, (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    if (note == null) {
                        Note created = NoteFactory.createEmptyNote();
                        created.setContent(text);
                        noteManager.insertNote(created);
                    } else if (!text.equals(note.getContent())) {
                        note.setContent(text);
                        noteManager.editNote(note);
                    }
                })
                .show();
    }

    private void confirmDelete(final Note note) {
        deleteDialog.show(getString(R.string.note_delete_title), getString(R.string.note_delete_msg),
                getString(R.string.bt_yes), getString(R.string.bt_no),
                () -> noteManager.deleteNotes(new Note[]{note}));
    }
}

/*
 * Lists voice input languages in a RecyclerView, with one text row per InputSymbolEntry. A row is
 * shown as selected when its name equals TranslateManager's current source text. Tapping a row
 * selects that position in TranslateManager, posts a LanguageChangedEvent and logs the chosen
 * name.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.List;

public class VoiceLanguageAdapter
  extends RecyclerView.Adapter
{
  public List<InputSymbolEntry> items;

  public VoiceLanguageAdapter(Context paramContext, List<InputSymbolEntry> paramList)
  {
    this.items = paramList;
  }

  public void bindItem(LanguageViewHolder paramLanguageViewHolder, final int paramInt)
  {
    AppMethodBeat.i(39696);
    // The click listener captures paramInt and entry, so a tap acts on the position and entry from
    // this holder's most recent bind.
    final InputSymbolEntry entry = this.items.get(paramInt);
    paramLanguageViewHolder.nameText.setText(entry.getName());
    // The selected state is recomputed on every bind, so a row reused for another entry does not
    // keep the old highlight.
    paramLanguageViewHolder.nameText.setSelected(TranslateManager.getInstance().getSourceText().equals(entry.getName()));
    paramLanguageViewHolder.nameText.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        AppMethodBeat.i(15768);
        TranslateManager.getInstance().selectLanguage(paramInt);
        EventBus3.getDefault().post(new LanguageChangedEvent());
        BehaviorLogger.getInstance().record(50153, entry.getName());
        AppMethodBeat.o(15768);
      }
    });
    AppMethodBeat.o(39696);
  }

  @Override
  public int getItemCount()
  {
    AppMethodBeat.i(39699);
    int i = this.items.size();
    AppMethodBeat.o(39699);
    return i;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    AppMethodBeat.i(39705);
    bindItem((LanguageViewHolder)paramViewHolder, paramInt);
    AppMethodBeat.o(39705);
  }

  @Override
  public LanguageViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    AppMethodBeat.i(39685);
    // Inflated with attachToRoot false because RecyclerView attaches item views itself.
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(com.baidu.input_vivo.R.layout.hard_voice_language_choose_item, paramViewGroup, false);
    LanguageViewHolder holder = new LanguageViewHolder(view);
    AppMethodBeat.o(39685);
    return holder;
  }

  public static class LanguageViewHolder
    extends RecyclerView.ViewHolder
  {
    public TextView nameText;

    public LanguageViewHolder(View paramView)
    {
      super(paramView);
      AppMethodBeat.i(25855);
      this.nameText = ((TextView)paramView.findViewById(com.baidu.input_vivo.R.id.language_name_text));
      // Night styling is applied once, when the holder is created. A holder created in day mode
      // keeps its default look, and nothing here resets a night-styled holder. The color -1 is
      // opaque white as an ARGB int.
      if (VoiceGlobal.getUiConfig().isNightMode()) {
        this.nameText.setBackgroundResource(com.baidu.input_vivo.R.drawable.hard_keyboard_voice_button_night_background);
        this.nameText.setTextColor(-1);
      }
      AppMethodBeat.o(25855);
    }
  }
}

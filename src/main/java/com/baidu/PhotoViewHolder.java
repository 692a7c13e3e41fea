/*
 * RecyclerView row holder that shows one ArBaseBean either as a photo (TYPE_PRIMARY) or as a
 * video, with a name label, a praise view, a controller bar and a gradient cover. setBaseBean
 * binds the bean, disables the media view and hides the controller and cover. They return when the
 * image-load callback or the video-prepared callback calls onResourceReady, and a failed image
 * load calls resetState instead. A click opens an ArDetailPage inside a CandidateOverlay and a
 * long press opens a report dialog. Closing or acting on the page copies its bean back into this
 * holder, so the bean, type and position fields are the shared state the click paths read.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;
import com.baidu.input.emotion.type.ar.view.PaiTongKuanBtn;
import com.baidu.input.emotion.type.ar.view.PariseView;

public class PhotoViewHolder
  extends RecyclerView.ViewHolder
  implements VideoPlayerHolder, PariseView.PraiseListener
{
  /**
   * Current item, replaced by setBaseBean and again whenever a detail page hands its bean back
   * through bindDetailBean.
   */
  public ArBaseBean bean;
  public Context context;
  public ImageView photoView;
  public int position;
  /**
   * Set true by a successful image load and false by a failed one; the video path leaves it
   * unchanged.
   */
  public boolean resourceLoaded;
  /**
   * Created lazily on the first menu request and reused for later ones.
   */
  public ReportTipsHelper shareHelper;
  /**
   * TYPE_PRIMARY selects the photo view; any other value selects the video player, and the unused
   * one stays null.
   */
  public int type;
  public VideoPlayer videoPlayer;
  public FrameLayout coverLayout;
  public RelativeLayout controllerLayout;
  public TextView nameView;
  public PariseView praiseView;
  
  public PhotoViewHolder(Context context, View view, int type)
  {
    super(view);
    AppMethodBeat.i(138772);
    this.context = context;
    this.type = type;
    this.controllerLayout = ((RelativeLayout)view.findViewById(ViewIds6.ar_item_controller));
    // Only the view matching the type is looked up, so code must branch on type before touching
    // photoView or videoPlayer.
    if (type == BaseRecyclerAdapter.TYPE_PRIMARY)
    {
      this.photoView = ((ImageView)view.findViewById(ViewIds6.photo));
      this.photoView.setEnabled(false);
    }
    else
    {
      this.videoPlayer = ((VideoPlayer)view.findViewById(ViewIds6.video));
      this.videoPlayer.setPlaceholder(DrawableResources2.ar_placeholder_layer);
      this.videoPlayer.setEnabled(false);
    }
    // The voice toggle is hidden for photo rows and shown for every other type.
    CheckBox voiceBox = (CheckBox)this.controllerLayout.findViewById(ViewIds6.ar_square_item_voice);
    if (type == BaseRecyclerAdapter.TYPE_PRIMARY) {
      voiceBox.setVisibility(View.GONE);
    } else {
      voiceBox.setVisibility(View.VISIBLE);
    }
    this.nameView = ((TextView)this.controllerLayout.findViewById(ViewIds6.ar_square_item_name));
    this.praiseView = ((PariseView)this.controllerLayout.findViewById(ViewIds6.ar_square_zan_container));
    // Registers this holder so praise toggles arrive at onPraiseChanged.
    this.praiseView.setPraiseListener(this);
    this.coverLayout = ((FrameLayout)view.findViewById(ViewIds6.ar_gradient_cover));
    AppMethodBeat.o(138772);
  }

  public ImageView getPhotoView()
  {
    return this.photoView;
  }
  
  public final void showPopupMenu(View view)
  {
    AppMethodBeat.i(138778);
    // When the bean disables its menu, nothing happens and no helper is created.
    if (this.bean.isMenuDisabled())
    {
      AppMethodBeat.o(138778);
      return;
    }
    if (this.shareHelper == null) {
      this.shareHelper = new ReportTipsHelper();
    }
    this.shareHelper.showDialog(view, this.bean.getId(), isArContext());
    AppMethodBeat.o(138778);
  }

  /**
   * Builds the same page as openVideoDetail; only the trace id differs.
   */
  public final void openPhotoDetail()
  {
    AppMethodBeat.i(138781);
    openDetailDialog(new ArDetailPage(this.context, this.type, 278));
    AppMethodBeat.o(138781);
  }
  
  public final void openVideoDetail()
  {
    AppMethodBeat.i(138782);
    openDetailDialog(new ArDetailPage(this.context, this.type, 278));
    AppMethodBeat.o(138782);
  }
  
  @Override
  public VideoPlayer getVideoPlayer()
  {
    return this.videoPlayer;
  }

  /**
   * Focus changes are ignored by this holder.
   */
  @Override
  public void onFocus(int index) {

  }

  @Override
  public void onUnFocus(int index) {

  }

  @Override
  public void onResourceReady()
  {
    AppMethodBeat.i(138789);
    // Undoes the hiding done by setBaseBean: the media view is enabled, then the controller and
    // cover are made visible, each only if it is not visible already.
    if (this.type == BaseRecyclerAdapter.TYPE_PRIMARY) {
      getPhotoView().setEnabled(true);
    } else {
      getVideoPlayer().setEnabled(true);
    }
    if ((this.controllerLayout != null) && (this.controllerLayout.getVisibility() != View.VISIBLE)) {
      this.controllerLayout.setVisibility(View.VISIBLE);
    }
    if ((this.coverLayout != null) && (this.coverLayout.getVisibility() != View.VISIBLE)) {
      this.coverLayout.setVisibility(View.VISIBLE);
    }
    AppMethodBeat.o(138789);
  }
  
  @Override
  public void setBaseBean(ArBaseBean bean, int position)
  {
    AppMethodBeat.i(138773);
    ArBaseBean previousBean = this.bean;
    this.bean = bean;
    this.position = position;
    this.nameView.setText(bean.getUserName());
    this.praiseView.bindData(bean);
    // Disabled until the resource is ready, so taps cannot open detail for content that has not
    // loaded.
    if (this.type == BaseRecyclerAdapter.TYPE_PRIMARY) {
      this.photoView.setEnabled(false);
    } else {
      this.videoPlayer.setEnabled(false);
    }
    // Must run after this.bean is assigned, because it returns early while the bean is null.
    bindClickListeners();
    // The controls and the gradient stay hidden until onResourceReady runs from a load or prepare
    // callback.
    if ((this.controllerLayout != null) && (this.controllerLayout.getVisibility() != View.GONE)) {
      this.controllerLayout.setVisibility(View.GONE);
    }
    if ((this.coverLayout != null) && (this.coverLayout.getVisibility() != View.GONE)) {
      this.coverLayout.setVisibility(View.GONE);
    }
    // The branch follows the bean's type, not the holder's: every type except TYPE_SECONDARY loads
    // an image into photoView.
    if (bean.getType() != BaseRecyclerAdapter.TYPE_SECONDARY)
    {
      // false: the full image, not the thumbnail
      ImageLoader.load(bean, this.photoView, new ImageCallback()
      {
        @Override
        public void onLoaded(Drawable drawable)
        {
          AppMethodBeat.i(132599);
          PhotoViewHolder.this.resourceLoaded = true;
          PhotoViewHolder.this.onResourceReady();
          AppMethodBeat.o(132599);
        }

        @Override
        public void onFailed(Drawable drawable)
        {
          AppMethodBeat.i(132600);
          // A failed load keeps the row hidden and disabled through resetState.
          PhotoViewHolder.this.resourceLoaded = false;
          PhotoViewHolder.this.resetState();
          AppMethodBeat.o(132600);
        }
      }, false);
    }
    else
    {
      // Video rows reveal their controls only once the player reports it is prepared.
      this.videoPlayer.setUp(bean, null);
      this.videoPlayer.setPreparedListener(new VideoPlayer.PreparedListener()
      {
        @Override
        public void onPrepared()
        {
          AppMethodBeat.i(139400);
          PhotoViewHolder.this.onResourceReady();
          AppMethodBeat.o(139400);
        }
      });
    }
    AppMethodBeat.o(138773);
  }
  
  public final void bindClickListeners()
  {
    AppMethodBeat.i(138776);
    // With no bean bound yet, no listeners are attached.
    if (this.bean == null)
    {
      AppMethodBeat.o(138776);
      return;
    }
    if ((this.type == BaseRecyclerAdapter.TYPE_PRIMARY) && (this.photoView != null))
    {
        photoView.setOnClickListener(view -> {
            AppMethodBeat.i(138801);
            openPhotoDetail();
            AppMethodBeat.o(138801);
        });
      // Returning true consumes the long press, so the click listener does not also fire after it.
      this.photoView.setOnLongClickListener(view -> {
            AppMethodBeat.i(138800);
            showPopupMenu(view);
            AppMethodBeat.o(138800);
            return true;
      });
    }
    else
    {
        if (this.videoPlayer != null) {
            this.videoPlayer.setOnClickListener(view -> {
                        AppMethodBeat.i(138799);
                        openVideoDetail();
                        AppMethodBeat.o(138799);
                    });
            this.videoPlayer.setOnLongClickListener(view -> {
                        AppMethodBeat.i(138798);
                        showPopupMenu(view);
                        AppMethodBeat.o(138798);
                        return true;
                    });
        }
    }
    AppMethodBeat.o(138776);
  }
  
  public final boolean isArContext()
  {
    // True only when the context implements FrameContainerProvider; the report dialog receives
    // this flag.
    return this.context instanceof FrameContainerProvider;
  }
  
  public final void onDetailResult(ArDetailPage detailPage)
  {
    AppMethodBeat.i(138787);
    bindDetailBean(detailPage);
    AppMethodBeat.o(138787);
  }
  
  public void resetState()
  {
    AppMethodBeat.i(138790);
    hideContent();
    AppMethodBeat.o(138790);
  }

  public final void openDetailDialog(ArDetailPage detailPage)
  {
    // Wires three callbacks that each copy the page's bean back through bindDetailBean, then binds
    // the current bean and position, shows the page, and finally records the bean id in
    // SessionCache with code 18.
    AppMethodBeat.i(138784);
    CandidateOverlay overlay = new CandidateOverlay(this.context);
    detailPage.setArViewContainer(overlay);
    overlay.setDismissListener(view -> {
        AppMethodBeat.i(138797);
        bindDetailBean(detailPage);
        AppMethodBeat.o(138797);
    });
      detailPage.setPaitongkuanListener(view -> {
        AppMethodBeat.i(138796);
        onDetailResult(detailPage);
        // Counts the PaiTongKuanBtn's material ids, prefixed with squareDetail_, under event
        // 50218.
        BehaviorLogger.getInstance().addCount(50218, "squareDetail_" + ((PaiTongKuanBtn)view).getMaterialIds().toString());
        AppMethodBeat.o(138796);
    });
    detailPage.setBaseBean(this.bean, this.position);
      detailPage.setDismissListener(plugin -> {
        AppMethodBeat.i(138794);
        // Clears the overlay before the page's bean is synced back.
        overlay.clear();
        bindDetailBean(plugin);
        AppMethodBeat.o(138794);
    });
    overlay.show(detailPage);
    SessionCache.putValue(Long.valueOf(this.bean.getId()), 18);
    AppMethodBeat.o(138784);
  }
  
  public final void hideContent()
  {
    AppMethodBeat.i(138791);
    if (this.type == BaseRecyclerAdapter.TYPE_PRIMARY) {
      getPhotoView().setEnabled(false);
    } else {
      getVideoPlayer().setEnabled(false);
    }
    if ((this.controllerLayout != null) && (this.controllerLayout.getVisibility() != View.GONE)) {
      this.controllerLayout.setVisibility(View.GONE);
    }
    if ((this.coverLayout != null) && (this.coverLayout.getVisibility() != View.GONE)) {
      this.coverLayout.setVisibility(View.GONE);
    }
    AppMethodBeat.o(138791);
  }
  
  public final void bindDetailBean(ArDetailPage detailPage)
  {
    AppMethodBeat.i(138785);
    // Adopts the page's bean so later clicks and praise use it, refreshes the praise view, and
    // switches voice off for video rows.
    this.bean = detailPage.getArBaseBean();
    this.praiseView.bindData(this.bean);
    if (this.type == BaseRecyclerAdapter.TYPE_SECONDARY) {
      this.videoPlayer.setVoiceState(false);
    }
    AppMethodBeat.o(138785);
  }
  
  @Override
  public void onPraiseChanged(boolean praised)
  {
    AppMethodBeat.i(138792);
    // Praising stores code 35 and counts square_<id> under 50217; unpraising stores 51 and counts
    // nothing.
    if (praised)
    {
      SessionCache.putValue(Long.valueOf(this.bean.getId()), 35);
      BehaviorLogger.getInstance().addCount(50217, "square_" + this.bean.getId());
    }
    else
    {
      SessionCache.putValue(Long.valueOf(this.bean.getId()), 51);
    }
    AppMethodBeat.o(138792);
  }
}

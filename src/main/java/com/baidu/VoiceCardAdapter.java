/*
 * Binds a single promotional card for the voice panel: the record's image is looked up as a local
 * file, its pixel size is fitted into the screen width and the panel's required height, and the
 * result sets the image view's layout size before the file is loaded into it. Clicking the image
 * forwards to the panel's card handler, and the close button reports the click and then removes
 * the panel.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.External4Voice;

import java.io.File;

public class VoiceCardAdapter extends RecyclerView.Adapter {
    public Context context;
    public SpeechAdData voiceRecord;
    public VoiceCardView panel;

    /**
     * Holds the image and close button found once in the inflated card layout.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeButton;
        public ImageView operatingView;

        public CardViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(35058);
            this.operatingView = (ImageView) itemView.findViewById(R.id.operating_view);
            this.closeButton = (ImageView) itemView.findViewById(R.id.card_close);
            AppMethodBeat.o(35058);
        }

        /**
         * Static accessor used from the adapter when wiring the close button.
         */
        public static ImageView getCloseButton(CardViewHolder holder) {
            return holder.closeButton;
        }

        public ImageView getOperatingView() {
            return this.operatingView;
        }
    }

    public VoiceCardAdapter(Context context, SpeechAdData voiceRecord, VoiceCardView panel) {
        this.context = context;
        this.voiceRecord = voiceRecord;
        this.panel = panel;
    }

    public static VoiceCardView getPanel(VoiceCardAdapter adapter) {
        return adapter.panel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(27596);
        // Inflated with attachToRoot false so RecyclerView attaches the view itself.
        CardViewHolder viewHolder = new CardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.voice_operating_act_card, parent, false));
        AppMethodBeat.o(27596);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(27614);
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        String imagePath = External4Voice.getInstance().getLocalPath(this.voiceRecord.getImageUrl());
        // With no local file the card keeps its inflated layout and gets no click listeners or
        // image.
        if (TextUtils.isEmpty(imagePath)) {
            AppMethodBeat.o(27614);
            return;
        }
        int[] size = BitmapTint.getImageSize(imagePath);
        // An unreadable size also stops binding before any listener is set.
        if (size == null) {
            AppMethodBeat.o(27614);
            return;
        }
        ImageView operatingView = cardViewHolder.getOperatingView();
        operatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(20946);
                VoiceCardAdapter.this.panel.onCardClick();
                AppMethodBeat.o(20946);
            }
        });
        int[] computeScaledSize = computeScaledSize(size);
        // A null result, which computeScaledSize returns only for a null size or panel, leaves the
        // layout parameters unchanged.
        if (computeScaledSize != null) {
            ViewGroup.LayoutParams layoutParams = operatingView.getLayoutParams();
            layoutParams.width = computeScaledSize[0];
            layoutParams.height = computeScaledSize[1];
            operatingView.setLayoutParams(layoutParams);
        }
        CardViewHolder.getCloseButton(cardViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(21248);
                // The click is reported before the panel is removed.
                VoiceCardAdapter.this.panel.reportCloseClick();
                VoiceCardAdapter.this.panel.remove();
                AppMethodBeat.o(21248);
            }
        });
        operatingView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.RequestBuilder request = ImageLoader.with(operatingView.getContext());
        // The image is loaded from the local file as a file Uri.
        request.setTag(Uri.fromFile(new File(imagePath)));
        request.load(operatingView);
        AppMethodBeat.o(27614);
    }

    /**
     * Fits the image into displayWidth by the panel's required height keeping its aspect ratio: an
     * image 600 by 200 in 1080 by 300 scales by the smaller of 1.8 and 1.5, giving 900 by 300.
     */
    public final int[] computeScaledSize(int[] rawSize) {
        AppMethodBeat.i(27626);
        if (rawSize == null || this.panel == null) {
            AppMethodBeat.o(27626);
            return null;
        }
        int rawImageWidth = rawSize[0];
        int rawImageHeight = rawSize[1];
        int requiredSize = this.panel.getRawRequiredHeight();
        int availableSize = AppConfig3.displayWidth;
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) rawImageWidth, (float) rawImageHeight), new RectF(0.0f, 0.0f, (float) availableSize, (float) requiredSize), Matrix.ScaleToFit.CENTER);
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        // Entries 0 and 4 are the matrix's x and y scale, equal under ScaleToFit.CENTER; adding
        // 0.5 before the cast rounds to the nearest pixel.
        int[] scaledSize = new int[]{(int) ((((float) rawImageWidth) * matrixValues[0]) + 0.5f), (int) ((((float) rawImageHeight) * matrixValues[4]) + 0.5f)};
        AppMethodBeat.o(27626);
        return scaledSize;
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one card, for its single record.
        return 1;
    }
}

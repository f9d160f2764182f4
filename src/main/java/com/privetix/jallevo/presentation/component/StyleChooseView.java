/*
 * Wires each control of the inflated panel to a StyleChangeListener callback and keeps a mode (0,
 * 1 or 2) that controls what is visible. Tab and confirm clicks call setMode. setMode runs
 * showMode to update visibility, then reports the new mode. Callers also push and read values
 * through the getters and setters, which act on the controls directly. Visibility depends on both
 * mode and the public canShow flag. The font name is only stored here and is not applied to any
 * view.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jallevo.androidapp.utils.weight.ColorChooseSeekBar;
import com.privetix.jallevo.databinding.ViewStyleChooseBinding;
import com.privetix.jallevo.infrastructure.helper.FontHelper;

/**
 * The subtitle style panel, built from R.layout.view_style_choose: font colour, font size and a
 * coloured shadow, with two tabs (style and typing) and a confirm button. It works in three
 * modes: 0 shows the style area, 1 is typing (style area hidden), 2 is done and hides the panel.
 * Every change goes to the StyleChangeListener.
 */
public class StyleChooseView extends LinearLayout {

    /**
     * Every callback below is made only while a listener is set; with no listener, changes still
     * happen in the views but go unreported.
     */
    public interface StyleChangeListener {
        void fontColorChanged(int color);

        void fontFamilyChanged(int fontFamilyIndex);

        void fontSizeProgressChanged(int prog);

        void modeChange(int mode);

        void shadowColorChanged(int color);

        void shadowSelected(boolean select);
    }

    /** Whether the panel may show at all; set by the subtitle editor once it is editing. */
    public boolean canShow;

    private final ViewStyleChooseBinding binding;
    private StyleChangeListener styleChangeListener;
    /**
     * Starting at 2 means the constructor's showMode hides the panel until setMode picks a visible
     * mode.
     */
    private int mode = 2;
    /**
     * Only setFontFamily changes this, and it affects no view.
     */
    private String ttfName = "";

    public StyleChooseView(Context context) {
        this(context, null);
    }

    public StyleChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewStyleChooseBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cpvFontColor.setOnColorChangedListener(new ColorChooseSeekBar.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (styleChangeListener != null) {
                    styleChangeListener.fontColorChanged(color);
                }
            }
        });
        binding.cpvShadorColor.setOnColorChangedListener(new ColorChooseSeekBar.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (styleChangeListener != null) {
                    styleChangeListener.shadowColorChanged(color);
                }
            }
        });
        // CompoundButton also fires this when setShadowCheckBox changes the state. For example,
        // switching it from unchecked to checked reports shadowSelected(true).
        binding.cbShador.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (styleChangeListener != null) {
                    styleChangeListener.shadowSelected(isChecked);
                }
            }
        });
        binding.sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps setFontSize from echoing back as
                // fontSizeProgressChanged; only drags by the user are reported.
                if (fromUser && styleChangeListener != null) {
                    styleChangeListener.fontSizeProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.tvStyleMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(0);
            }
        });
        binding.tvInputMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(1);
            }
        });
        binding.ivComfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(2);
            }
        });
        // The first visibility pass runs here without a callback, because no listener can be set
        // yet.
        showMode();
    }

    public void setStyleChangeListener(StyleChangeListener listener) {
        this.styleChangeListener = listener;
    }

    /**
     * The value is neither range-checked nor compared with the current mode, so repeating a mode
     * reports it again. Any value other than 0 or 2 behaves like 1: style area hidden, panel shown
     * when canShow.
     */
    public void setMode(int mode) {
        this.mode = mode;
        showMode();
        if (styleChangeListener != null) {
            styleChangeListener.modeChange(mode);
        }
    }

    private void showMode() {
        binding.llStyleArea.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        // canShow is read only here, so changing it takes effect at the next setMode. For example,
        // with canShow true, mode 0 shows the panel with its style area; mode 2 gives GONE
        // whatever canShow is.
        setVisibility(mode != 2 && canShow ? View.VISIBLE : View.GONE);
    }

    /** The soft keyboard coming up means the user is typing. */
    public void softKeyBoardShow(boolean show) {
        // Only the keyboard appearing switches to typing; the keyboard hiding leaves the mode
        // unchanged.
        if (show) {
            setMode(1);
        }
    }

    public int getFontColor() {
        return binding.cpvFontColor.getColor();
    }

    public void setFontColor(int color) {
        binding.cpvFontColor.setColor(color);
    }

    /**
     * This is the seek bar's raw progress, not a text size in pixels or points.
     */
    public int getFontSize() {
        return binding.sbFontSize.getProgress();
    }

    public void setFontSize(int size) {
        // SeekBar clamps the value to its range, and this programmatic change is not reported to
        // the listener.
        binding.sbFontSize.setProgress(size);
    }

    public boolean getShadowSelected() {
        return binding.cbShador.isChecked();
    }

    public void setShadowCheckBox(boolean checked) {
        binding.cbShador.setChecked(checked);
    }

    public int getShadowColor() {
        return binding.cpvShadorColor.getColor();
    }

    public void setShadowColor(int color) {
        binding.cpvShadorColor.setColor(color);
    }

    public String getTtfName() {
        return ttfName;
    }

    public void setFontFamily(String ttfName) {
        // Only the name is stored; neither the controls nor fontFamilyChanged are touched.
        this.ttfName = ttfName;
    }

    /** @return null for a font that is not on the device */
    public FontHelper.FontItem getTTFItemByName(String name) {
        // A null name returns null before FontHelper is asked.
        return name == null ? null : FontHelper.getFontItem(name);
    }

    public FontHelper.FontItem getTTFItemByIndex(int index) {
        // The index is not checked, so a value outside FONTS throws
        // ArrayIndexOutOfBoundsException.
        return FontHelper.FONTS[index];
    }

    /** The fonts are the device's own: a subtitle's font is used when the device has it. */
    public void downloadTTFByName(String name) {
        // Nothing is fetched here: a font the device lacks is only logged as a warning.
        if (getTTFItemByName(name) == null) {
            Log.w("StyleChooseView", "no font " + name);
        }
    }
}

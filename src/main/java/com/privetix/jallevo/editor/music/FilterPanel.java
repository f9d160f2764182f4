/*
 * Shows a horizontal gallery of eighteen named filter presets for the editor's filter mode and
 * writes the picked filter type onto a media clip of the story. The constructor fills
 * filterRegistry, builds one gallery item per name resource and routes taps to applyFilter. A
 * gallery position doubles as the index into filterRegistry.filters, both when a filter is applied
 * and when syncSelectedFilter highlights a clip's current filter. onEditMe and timeline
 * time-change events only act while the time slider is in FILTER mode. The locked flag, set
 * through setFunctionate, blocks taps while the story has no clips.
 */
package com.privetix.jallevo.editor.music;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.common.ui.ToastUtil;
import com.privetix.meditor.utils.FilterGroup.FilterEntries;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.presentation.adapter.FilterAdapter;
import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.paidashicore.bean.TimelineItemBean;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

import java.util.ArrayList;
import java.util.List;

public class FilterPanel extends EditorPresenter {

    /**
     * Display names for the gallery, kept in the same order as filterIconResIds. The constructor
     * walks this array by index and reads the icon at the same index, so the icon array must be at
     * least as long.
     */
    private int[] filterNameResIds = {
            R.string.text_filter_normal, R.string.text_filter_in1977, R.string.text_filter_amaro,
            R.string.text_filter_brannan, R.string.text_filter_early_bird, R.string.text_filter_hefe,
            R.string.text_filter_hudson, R.string.text_filter_inkwell, R.string.text_filter_lomofi,
            R.string.text_filter_lord_kelvin, R.string.text_filter_nashville, R.string.text_filter_rise,
            R.string.text_filter_sierra, R.string.text_filter_sutro, R.string.text_filter_toaster,
            R.string.text_filter_valencia, R.string.text_filter_walden, R.string.text_filter_xproii
    };

    /**
     * Gallery icons, matched to filterNameResIds by position.
     */
    private int[] filterIconResIds = {
        R.drawable.filter_normal, R.drawable.filter_in1977, R.drawable.filter_amaro,
            R.drawable.filter_brannan, R.drawable.filter_early_bird, R.drawable.filter_hefe,
            R.drawable.filter_hudson, R.drawable.filter_inkwell, R.drawable.filter_lomofi,
            R.drawable.filter_lord_kelvin, R.drawable.filter_nashville, R.drawable.filter_rise,
            R.drawable.filter_sierra, R.drawable.filter_sutro, R.drawable.filter_toaster,
            R.drawable.filter_valencia, R.drawable.filter_walden, R.drawable.filter_xproii
    };

    private HorizontalItemGallery filterGallery;
    /**
     * One item per gallery entry. Only item 0 starts selected, and each item's data holds its own
     * position.
     */
    private List<TimelineItemBean> filterItems;

    /**
     * Filter types looked up by position. applyFilter and syncSelectedFilter index it with gallery
     * positions, and onEditMe treats the type at position 0 as the unfiltered one.
     */
    private FilterEntries filterRegistry = new FilterEntries();

    /**
     * Builds the registry, then the gallery, which is attached to root. root must therefore be a
     * ViewGroup, or the cast throws ClassCastException.
     */
    public FilterPanel(Activity activity, View root) {
        super(activity, root);


        // Tapping gallery item i applies the type at position i of filterRegistry.filters, so
        // these leading entries must stay in the same order as the name and icon arrays.
        filterRegistry.addFilter("default", 1);

        filterRegistry.addFilter("1977", 76);
        filterRegistry.addFilter("Amaro", 77);
        filterRegistry.addFilter("Brannan", 78);
        filterRegistry.addFilter("Earlybird", 79);
        filterRegistry.addFilter("Hefe", 80);
        filterRegistry.addFilter("Hudson", 81);
        filterRegistry.addFilter("Inkwell", 82);
        filterRegistry.addFilter("Lomofi", 83);
        filterRegistry.addFilter("LordKelvin", 84);
        filterRegistry.addFilter("Nashville", 85);
        filterRegistry.addFilter("Rise", 86);
        filterRegistry.addFilter("Sierra", 87);
        filterRegistry.addFilter("sutro", 88);
        filterRegistry.addFilter("Toaster", 89);
        filterRegistry.addFilter("Valencia", 90);
        filterRegistry.addFilter("Walden", 91);
        filterRegistry.addFilter("Xproll", 92);

        // Entries from here on have no matching gallery item, so applyFilter never receives their
        // positions from a tap.
        filterRegistry.addFilter("Lomo", 2);
        filterRegistry.addFilter("Vignette", 3);
        filterRegistry.addFilter("Swirl", 5);
        filterRegistry.addFilter("Amatorka", 4);
        filterRegistry.addFilter("Color", 6);
        filterRegistry.addFilter("AddBlend", 64);
        filterRegistry.addFilter("AlphaBlend", 55);
        filterRegistry.addFilter("BulgeDistortion", 7);
        filterRegistry.addFilter("GlassSphere", 8);
        filterRegistry.addFilter("Brightness", 9);
        filterRegistry.addFilter("CGAColorspace", 10);
        filterRegistry.addFilter("ColorBalance", 11);
        filterRegistry.addFilter("ColorInvert", 12);
        filterRegistry.addFilter("Contrast", 13);
        filterRegistry.addFilter("Crosshatch", 14);
        filterRegistry.addFilter("Exposure", 15);
        filterRegistry.addFilter("FalseColor", 16);
        filterRegistry.addFilter("Gamma", 17);
        filterRegistry.addFilter("Grayscale", 18);
        filterRegistry.addFilter("Haze", 19);
        filterRegistry.addFilter("HighlightShadow", 20);
        filterRegistry.addFilter("Hue", 21);
        filterRegistry.addFilter("Kuwahara", 22);
        filterRegistry.addFilter("Monochrome", 23);
        filterRegistry.addFilter("Opacity", 24);
        filterRegistry.addFilter("Pixelation", 25);
        filterRegistry.addFilter("Posterize", 26);
        filterRegistry.addFilter("RGB", 27);
        filterRegistry.addFilter("Saturation", 28);
        filterRegistry.addFilter("Sharpen", 29);
        filterRegistry.addFilter("WhiteBalance", 30);
        filterRegistry.addFilter("SphereRefraction", 31);
        filterRegistry.addFilter("ThreeXThreeTextureSampling", 32);
        filterRegistry.addFilter("DirectionalSobelEdgeDetection", 33);
        filterRegistry.addFilter("Laplacian", 34);
        filterRegistry.addFilter("NonMaximumSuppression", 35);
        filterRegistry.addFilter("SobelThreshold", 36);
        filterRegistry.addFilter("ThreeXThreeConvolution", 37);
        filterRegistry.addFilter("Toon", 38);
        filterRegistry.addFilter("WeakPixelInclusion", 39);
        filterRegistry.addFilter("ChromaKeyBlend", 40);
        filterRegistry.addFilter("ColorBlend", 41);
        filterRegistry.addFilter("ColorBurnBlend", 42);
        filterRegistry.addFilter("ColorDodgeBlend", 43);
        filterRegistry.addFilter("DarkenBlend", 44);
        filterRegistry.addFilter("DivideBlend", 45);
        filterRegistry.addFilter("ExclusionBlend", 46);
        filterRegistry.addFilter("HardLightBlend", 47);
        filterRegistry.addFilter("HueBlend", 48);
        filterRegistry.addFilter("LightenBlend", 49);
        filterRegistry.addFilter("LinearBurnBlend", 50);
        filterRegistry.addFilter("Lookup", 51);
        filterRegistry.addFilter("LuminosityBlend", 52);
        filterRegistry.addFilter("MixBlend", 53);
        filterRegistry.addFilter("DissolveBlend", 54);
        filterRegistry.addFilter("MultiplyBlend", 56);
        filterRegistry.addFilter("NormalBlend", 57);
        filterRegistry.addFilter("OverlayBlend", 58);
        filterRegistry.addFilter("SaturationBlend", 59);
        filterRegistry.addFilter("ScreenBlend", 60);
        filterRegistry.addFilter("SoftLightBlend", 61);
        filterRegistry.addFilter("SourceOverBlend", 62);
        filterRegistry.addFilter("SubtractBlend", 63);
        filterRegistry.addFilter("DifferenceBlend", 65);
        filterRegistry.addFilter("Sepia", 66);
        filterRegistry.addFilter("ColorMatrix", 67);
        filterRegistry.addFilter("RGBDilation", 68);
        filterRegistry.addFilter("BoxBlur", 69);
        filterRegistry.addFilter("GaussianBlur", 70);
        filterRegistry.addFilter("Dilation", 71);
        filterRegistry.addFilter("SmoothToon", 72);
        filterRegistry.addFilter("SobelEdgeDetection", 73);
        filterRegistry.addFilter("ThresholdEdgeDetection", 74);
        filterRegistry.addFilter("Sketch", 75);

        // Items stay non-selectable until setFunctionate(true) runs from onEditMe with at least
        // one clip in the story.
        filterGallery = new HorizontalItemGallery(getEditorActivity());
        ((ViewGroup)root).addView(filterGallery);
        filterItems = new ArrayList<>();
        for (int i = 0; i < filterNameResIds.length; i++) {
            TimelineItemBean bean = new TimelineItemBean();
            bean.isSelected = (i == 0);
            bean.resId = filterIconResIds[i];
            bean.nameResID = filterNameResIds[i];
            bean.data = i;
            filterItems.add(bean);
        }
        filterGallery.setAdapter(new FilterAdapter(filterItems, getEditorActivity()));
        filterGallery.setSelectItemListener(new HorizontalItemGallery.ItemSelectListener() {
            @Override
            public void onSelectItem(int id) {
                // locked starts true and stays so until onEditMe finds clips. While locked, a tap
                // shows an error toast instead of applying a filter.
                if (locked) {
                    ToastUtil.error(getEditorActivity(), "请先选择素材");
                    return;
                }
                applyFilter(id);
            }
        });
        // Selection is disabled at start; setFunctionate re-enables it.
        filterGallery.getmAdapter().setSelectable(false);
    }

    /**
     * 获取当前选中的素材并高亮显示其滤镜
     */
    private void syncSelectedFilter(){
        int currentSelectTrackIndex = getEditorActivity().getTimeSlider().getSelectTrackIndex();
        if (currentSelectTrackIndex > -1) {
            FilterVO filterVO = story.getStoryData().getMediaClip(currentSelectTrackIndex).getFilterVO();
            if (filterVO != null) {
                int curType = filterVO.filterType;
                // Linear search for the clip's type. If no entry matches, the highlight is left as
                // it was.
                for (int i = 0; i < filterRegistry.filters.size(); i++) {
                    int type = filterRegistry.filters.get(i);
                    if (type == curType) {
                        filterGallery.setSelectChild(i);
                        break;
                    }
                }
            } else {
                // A clip with no FilterVO has never been filtered, so the first item is
                // highlighted.
                filterGallery.setSelectChild(0);
            }
        } else {
            // With no track selected, the clip currently held by the render object is used
            // instead. If there is none, the highlight is left unchanged.
            MediaClip currentClip = story.getEditRenderObject().getCurrentMediaClip();
            if (currentClip == null) {
                return;
            }
            FilterVO filterVO = story.getEditRenderObject().getCurrentMediaClip().getFilterVO();
            if (filterVO != null) {
                int curType = filterVO.filterType;
                for (int i = 0; i < filterRegistry.filters.size(); i++) {
                    int type = filterRegistry.filters.get(i);
                    if (type == curType) {
                        filterGallery.setSelectChild(i);
                        break;
                    }
                }
            } else {
                filterGallery.setSelectChild(0);
            }
        }
    }

    @Override
    protected EditMode getEditModeType() {
        return EditMode.FILTER;
    }

    /**
     * Does nothing unless the time slider's mode is FILTER. Otherwise it refreshes the per-clip
     * filter markers, the highlighted item and whether taps are accepted.
     */
    @Override
    public void onEditMe() {
        if (!getEditModeType().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            return;
        }
        // Markers are cleared first so that a clip set back to the position-0 type loses its
        // marker. Only clips whose type differs from filterRegistry.filters.get(0) are marked
        // again.
        getEditorActivity().getTimeSlider().clearFilterStatus();
        for (int i = 0; i < story.getStoryData().getMediaClipCount(); i++) {
            MediaClip clip = story.getStoryData().getMediaClip(i);
            //未设置过滤镜的画面不设置状态
            FilterVO filterVO = clip.getFilterVO();
            if (filterVO != null) {
                if (filterVO.filterType != filterRegistry.filters.get(0)) {
                    getEditorActivity().getTimeSlider().setFilterStatus(clip.getIndex(), true);
                }
            }

        }
        syncSelectedFilter();
        // With zero clips the panel is locked and item 0 is re-highlighted; otherwise taps are
        // accepted.
        if (story.getStoryData().getMediaClipCount() == 0) {
            setFunctionate(false);
        } else {
            setFunctionate(true);
        }
    }

    /**
     * applyFilter writes to the clip as soon as an item is tapped, so confirming has nothing left
     * to do after the mode check.
     */
    @Override
    public void onConfirmSaveMe() {
        if (!getEditModeType().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            return;
        }

    }

    /**
     * true unlocks taps and makes items selectable. false locks the panel, disables selection and
     * resets the highlight to item 0.
     */
    private void setFunctionate(boolean b) {
        if (b) {
            locked = false;
            if (filterGallery != null) {
                filterGallery.getmAdapter().setSelectable(true);
            }
        } else {
            locked = true;
            if (filterGallery != null) {
                filterGallery.getmAdapter().setSelectable(false);
            }
            filterGallery.setSelectChild(0);
        }
    }

    /**
     * Only a timeline time change triggers work: the highlight follows whichever clip is now
     * selected or current. The other event types, and every event outside FILTER mode, are
     * ignored.
     */
    public void onEventMainThread(TimelineEvent event) {
        if (!getEditModeType().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            return;
        }
        if (event.getType().equals("Timeline_Time_Change")) {
            syncSelectedFilter();
        } else if (event.getType().equals("Timeline_TrackItem_Change")) {

        } else if (event.getType().equals("Timeline_Item_Active")) {

        } else if (event.getType().equals("Timeline_Item_Unactive")) {

        }
    }


    /**
     * Starts true, so taps are refused until onEditMe has seen at least one clip.
     */
    private boolean locked = true;

    /**
     * Applies the filter at gallery position id to a clip, pausing playback first. Example:
     * tapping item 2 with track 4 selected sets clip 4's type to filterRegistry.filters.get(2) and
     * marks track 4 as filtered. Tapping item 0 clears that marker instead.
     */
    private void applyFilter(int id) {
        getEditorActivity().pause();
        //未选中任何轨道时，作用于当前播放的片段
        int trackIndex = getEditorActivity().getTimeSlider().getSelectTrackIndex();
        // A negative index means no track is selected, so the clip at the render object's current
        // index is used. A current index of -1 means there is no clip to change.
        if(trackIndex < 0){
            if(story.getEditRenderObject().getCurrentIndex() == -1){
                return;
            }
            trackIndex = story.getEditRenderObject().getCurrentIndex();
        }

        // The story is saved before the clip's type is changed.
        getEditorActivity().saveStory();
        int type = filterRegistry.filters.get(id);
        MediaClip clip = story.getStoryData().getMediaClip(trackIndex);
        Log.d("####", "current filter  " + id);
        clip.setFilterType(type);
        getEditorActivity().getTimeSlider().setFilterStatus(trackIndex, id != 0);
    }
}

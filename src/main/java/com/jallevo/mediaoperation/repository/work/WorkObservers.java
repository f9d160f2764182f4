/*
 * Keeps one editing session's state as LiveData streams that the editor and the screens post to
 * and observe. The subtitle and pip lists are derived from workObserver, so they change only when
 * a new WorkWithType is posted there. The selection getters and the setter read the work that was
 * last set on workObserver and scan its node lists.
 */
package com.jallevo.mediaoperation.repository.work;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jallevo.mediaoperation.db.PipNode;
import com.jallevo.mediaoperation.db.SubtitleNode;
import com.jallevo.mediaoperation.db.Work;
import com.jallevo.mediaoperation.db.audio.MusicNode;

import java.util.List;

import javax.inject.Inject;

/**
 * The LiveData hub that the editor, its repositories and the editing screens of one activity share.
 * The current audio, subtitle and pip nodes are the selected ones of the work last posted on
 * workObserver.
 */
public class WorkObservers {

    /** 播放位置 */
    public final MutableLiveData<Long> timeObserver = new MutableLiveData<>();

    /** 是否正在播放 */
    public final MutableLiveData<Boolean> playStateObserver = new MutableLiveData<>();

    /** 引擎初始化结果，0 为成功 */
    public final MutableLiveData<Integer> editorInitObserver = new MutableLiveData<>();

    /** 渲染结束结果，0 为成功 */
    public final MutableLiveData<Integer> editCompletedObserver = new MutableLiveData<>();

    /** 界面加载作品的结果 */
    public final MutableLiveData<Boolean> uiInitObserver = new MutableLiveData<>();

    /** 当前选中的转场位置 */
    public final MutableLiveData<Integer> tranIndexObserver = new MutableLiveData<>();

    /** 预览区是否显示播放按钮 */
    public final MutableLiveData<Boolean> showPlayIconObserver = new MutableLiveData<>();

    /** 预览区是否显示编辑按钮 */
    public final MutableLiveData<Boolean> showEditIconObserver = new MutableLiveData<>();

    /** 作品变化及需要刷新的区域 */
    public final MutableLiveData<WorkWithType> workObserver = new MutableLiveData<>();

    /** 画布尺寸变化 */
    public final MutableLiveData<CanvasSize> canvasChangeObserver = new MutableLiveData<>();

    /** 作品的字幕列表 */
    public final LiveData<List<SubtitleNode>> subtitleObserver =
            Transformations.map(workObserver, workWithType -> {
                // When the posted holder carries no work, observers receive a null list rather
                // than an empty one.
                Work work = workWithType.getWork();
                return work == null ? null : work.subtitles;
            });

    /** 作品的画中画列表 */
    public final LiveData<List<PipNode>> pipObserver =
            Transformations.map(workObserver, workWithType -> {
                Work work = workWithType.getWork();
                return work == null ? null : work.pips;
            });

    /**
     * Takes no dependencies, so the injector can build it directly; the injection scope decides
     * which screens get the same instance.
     */
    @Inject
    public WorkObservers() {
    }

    /**
     * Reads the last set value synchronously, so it returns null both before anything is posted
     * and when the posted holder has no work.
     */
    private Work getWork() {
        WorkWithType workWithType = workObserver.getValue();
        return workWithType == null ? null : workWithType.getWork();
    }

    public MusicNode getCurrentAudioNode() {
        Work work = getWork();
        if (work == null) {
            return null;
        }
        // Returns the first selected node in list order, so if several nodes are flagged, the
        // later ones are ignored.
        for (MusicNode musicNode : work.musics) {
            if (musicNode.isSelected()) {
                return musicNode;
            }
        }
        return null;
    }

    /**
     * Selects the given node and deselects the others; null deselects all.
     */
    public void setCurrentAudioNode(MusicNode current) {
        Work work = getWork();
        if (work == null) {
            return;
        }
        for (MusicNode musicNode : work.musics) {
            // The match is by identity, so an equal copy, or a node from another work, leaves
            // every node here deselected.
            musicNode.setSelected(musicNode == current);
        }
    }

    public SubtitleNode getCurrentSubtitleNode() {
        Work work = getWork();
        if (work == null) {
            return null;
        }
        // As with audio, the first selected subtitle in list order wins.
        for (SubtitleNode subtitleNode : work.subtitles) {
            if (subtitleNode.isSelected()) {
                return subtitleNode;
            }
        }
        return null;
    }

    public PipNode getCurrentPipNode() {
        Work work = getWork();
        if (work == null) {
            return null;
        }
        // As with audio, the first selected pip in list order wins.
        for (PipNode pipNode : work.pips) {
            if (pipNode.isSelected()) {
                return pipNode;
            }
        }
        return null;
    }
}

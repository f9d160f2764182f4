/*
 * Wraps one clip's data object together with its render object, its trunk list, its filter and its
 * before and after transitions. Adding or removing trunks re-sorts the list by begin time, so
 * index 0 is always the earliest trunk. getDuration and toString read trunk 0, so a clip needs at
 * least one trunk before either is called. The FilterVO is created the first time a filter type is
 * set and carries the clip's index, which setIndex keeps current.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import com.privetix.meditor.effect.Effect;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;
import com.privetix.paidashicore.story.util.MathExtend;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @description 片段信息：片段数据 @see AbsClipVO，其渲染对象、trunk 列表，
 * 以及与该片段相关的效果(滤镜,前后转场)
 */
public class MediaClip {

	// 引用背后的数据
	private EditRenderObject mMediaRenderObj;

	// 在播放串的位置索引
	private int index;

	// 片段的 trunk 列表，按起始时间排序
	private List<TrunkVO> mTrunks;

	// 滤镜类型
	private FilterVO mFilterVO;

	private TransferVO afterTransferVO;

	private TransferVO preTransferVO;

	private AbsClipVO clipVO;

	private Effect effectFilter;

	/**
	 * The cast requires the passed render object to actually be an EditRenderObject, otherwise
	 * construction throws ClassCastException.
	 */
	public MediaClip(MediaRenderObject mdiaRenderObj, AbsClipVO clip) {
		mMediaRenderObj = (EditRenderObject) mdiaRenderObj;
		clipVO = clip;
		mTrunks = new ArrayList<TrunkVO>();
	}

	public void addTrunk(TrunkVO trunckVO) {
		mTrunks.add(trunckVO);
		sortTrunk();
	}

	public void addTrunks(List<TrunkVO> trunks) {
		mTrunks.addAll(trunks);
		sortTrunk();
	}

	/**
	 * Goes through setFilterType, so it also creates the FilterVO if it is missing and notifies
	 * the render object.
	 */
	public void clearFilter() {
		setFilterType(1);
	}

	public void clearTrunks() {
		mTrunks.clear();
	}

	public TransferVO getAfterTransferVO() {
		return afterTransferVO;
	}

	public AbsClipVO getClipVO() {
		return clipVO;
	}

	public int getDuration() {
		// Raw clip length is divided by the first trunk's speed, e.g. 10000 ms at speed 2 gives
		// 5000; with no trunks get(0) throws.
		return (int) MathExtend.divide(clipVO.getDuration(), mTrunks.get(0).getSpeed());
	}

	public Effect getFilterEffect() {
		return effectFilter;
	}

	public FilterVO getFilterVO() {
		return mFilterVO;
	}

	public int getHeight() {
		return clipVO.getHeight();
	}

	public int getIndex() {
		return index;
	}

	public EditRenderObject getMediaEntity() {
		return mMediaRenderObj;
	}

	public TransferVO getPreTransferVO() {
		return preTransferVO;
	}

	/**
	 * Out-of-range indexes return null instead of throwing, unlike updateTrunk.
	 */
	public TrunkVO getTrunk(int index) {
		if (index > -1 && index < mTrunks.size())
			return mTrunks.get(index);

		return null;
	}

	public int getTrunkCount() {
		return mTrunks.size();
	}

	public List<TrunkVO> getTrunks() {
		return mTrunks;
	}

	public int getValidDuration(StoryData data) {

		// The usable length is computed by ClipTimeUtil from this clip and its unscaled clip
		// duration.
		return ClipTimeUtil.getMediaClipValidLength(this, clipVO.getDuration());

	}

	public int getWidth() {
		return clipVO.getWidth();
	}

	public void release() {
		mMediaRenderObj.release();
	}

	public boolean removeTrunk(TrunkVO trunkVO) {
		boolean result = mTrunks.remove(trunkVO);
		sortTrunk();
		return result;
	}

	public void setAfterTransferVO(TransferVO afterTransferVO) {
		this.afterTransferVO = afterTransferVO;
	}

	public void setEffectFilter(Effect filterValue) {
		effectFilter = filterValue;
	}

	public void setFilterType(int tmp) {
		if (mFilterVO == null) {
			// Created on first use and stamped with the current index so the filter knows which
			// clip it belongs to.
			mFilterVO = new FilterVO();
			mFilterVO.setClipIndex(getIndex());
		}

		mFilterVO.filterType = tmp;

		// Called after the type is stored so the render object reads the new value from this clip.
		mMediaRenderObj.setFilter(this);
	}

	public void setFilterVO(FilterVO mFilterVO) {
		this.mFilterVO = mFilterVO;
	}

	public void setIndex(int index) {
		this.index = index;
		// Keeps an existing filter's clip index in step with the clip's position.
		if (mFilterVO != null) {
			mFilterVO.setClipIndex(index);
		}
	}

	public void setPreTransferVO(TransferVO preTransferVO) {
		this.preTransferVO = preTransferVO;
	}

	public void sortTrunk() {
		Collections.sort(mTrunks, new Comparator<TrunkVO>() {

			@Override
			public int compare(TrunkVO first, TrunkVO second) {
				// Orders trunks ascending by begin time, which getDuration and toString rely on
				// through index 0.
				return first.getBeginTime() - second.getBeginTime();
			}

		});
	}

	@Override
	public String toString() {
		return "MediaClip --toString() : " + "index = " + getIndex() + ", duration = " + getTrunk(0).getDuration() + ",------=" + getClipVO().toString();
	}

	public boolean updateTrunk(int trunkIndex, int startCutOffset, int endCutOffset) {
		// List.get throws on an out-of-range index, so false is returned only when the stored
		// element itself is null.
		TrunkVO trunkVo = mTrunks.get(trunkIndex);
		if (trunkVo != null) {
			trunkVo.update(startCutOffset, endCutOffset);
		}
		return (trunkVo != null);
	}

}

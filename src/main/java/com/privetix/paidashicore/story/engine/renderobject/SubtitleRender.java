/*
 * Draws subtitle addons onto a Surface frame by frame as a node draw listener. Each addon is
 * registered with a drawer after its subtitle settings are rescaled when the stored scene
 * orientation differs from the edit scene's. onDraw shifts the frame time by an optional offset,
 * converts it to seconds, and picks a drawer whose addon spans that second. It then clears the
 * canvas, draws and posts. Drawing is serialized on this object and repeated timestamps are
 * skipped, while update makes the next frame redraw and refreshes every drawer.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.util.Log;
import android.view.Surface;

import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.OnDrawListenerRegistry;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.drawer.BaseDrawer;
import com.privetix.paidashicore.story.engine.renderobject.drawer.DrawerHelper;

import java.util.concurrent.ConcurrentHashMap;

public class SubtitleRender implements OnDrawListenerRegistry.OnDrawListener {
    /**
     * Keyed by addon, so each addon has one drawer. Being a concurrent map, its key iteration in
     * onDraw does not throw when addons are added or removed at the same time.
     */
    private ConcurrentHashMap<Addon,BaseDrawer> drawerHashMap;
    private int sceneWidth;
    private int sceneHeight;
    private EditRenderObject editRenderObject;
    /**
     * When true, the first drawn timestamp becomes the offset, so subtitle time counts from 0 at
     * that frame.
     */
    public boolean needCalculateOffset;
    private boolean firstDraw = true;//是否是第一次执行Draw方法，如果是则对offset赋初值.
    public SubtitleRender(int sceneWidth, int sceneHeight, EditRenderObject editRenderObject,boolean needCalculateOffset) {
        this.sceneWidth = sceneWidth;
        this.sceneHeight = sceneHeight;
        this.editRenderObject = editRenderObject;
        this.drawerHashMap = new ConcurrentHashMap<>();
        this.needCalculateOffset = needCalculateOffset;
    }

    private volatile boolean drawing = false;

    private void canvasClear(Canvas canvas) {
        //清屏
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
    }

    private void drawHelloWorld(Canvas canvas) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(200);
        canvas.drawText("hello World",100,400,textPaint);
    }

    /**
     * 返回当前时刻有效SubtitleVO
     */
    private BaseDrawer getCurrentDrawer(long currentSeconds) {
        for (Addon addon:drawerHashMap.keySet()) {
            // Both bounds are inclusive and in seconds: an addon from 3 to 5 matches 3, 4 and 5.
            // If addons overlap, the one returned depends on the map's iteration order.
            if (currentSeconds < addon.getBeginTime() || currentSeconds > addon.getEndTime()) {
                continue;
            }
            return drawerHashMap.get(addon);
        }
        return null;
    }

    /**
     * 添加一个Addon，如果它的类型不是字幕，则忽略
     */
    public void addSubtitleAddon(Addon addon) {
        // Returning early for a registered addon keeps its settings from being scaled a second
        // time.
        if (drawerHashMap.containsKey(addon)) {
            return;
        }
        AddonInfo addinfo = addon.getAddOnInfo();
        if (addinfo != null){
            if (addinfo instanceof SubtitleAddonInfo) {
                SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) addinfo;
                //节目比例与机位比例不匹配,比如 节目是16:9 机位是9:16或者相反,要等比例缩放
                //只有 这些设置参数是 编辑机位比例上后台存储的设置参数;下面的操作不会修改
                //编辑机位比例的大小,要注意.如果要修改，也只能在Engin端操作
                boolean wScene = (float)subtitleAddonInfo.getSceneHeight()/subtitleAddonInfo.getSceneWidth()>1f;
                boolean wCurrentScene = (float)editRenderObject.getSceneHeight()/editRenderObject.getSceneWidth()>1f;
                // The XOR rescales only when exactly one of the stored scene and the current edit
                // scene is portrait.
                if (wCurrentScene ^ wScene) {
                    // factor is the stored width/height. For example, a stored 1080x1920 scene
                    // gives 0.5625, which shrinks sizes and positions, and the swap below then
                    // records the scene as 1920x1080.
                    float factor = (float) subtitleAddonInfo.getSceneWidth()/subtitleAddonInfo.getSceneHeight();
                    //TODO 下面的所有修改 后台存储参数的操作不能修改，只能用于engin端处理
                    subtitleAddonInfo.setPicHeight(subtitleAddonInfo.getPicHeight()*factor);
                    subtitleAddonInfo.setPicWidth(subtitleAddonInfo.getPicWidth()*factor);
                    // Layout coordinates and text size are truncated to int after scaling, so each
                    // conversion can lose a fraction.
                    subtitleAddonInfo.setLayoutX((int) (subtitleAddonInfo.getLayoutX() * factor));
                    subtitleAddonInfo.setLayoutY((int) (subtitleAddonInfo.getLayoutY()*factor));
                    subtitleAddonInfo.setPositionX(subtitleAddonInfo.getPositionX()*(double) factor);
                    subtitleAddonInfo.setPositionY(subtitleAddonInfo.getPositionY()*(double) factor);
                    subtitleAddonInfo.setScale(subtitleAddonInfo.getScale()*(double) factor);
                    subtitleAddonInfo.setSize((int) (subtitleAddonInfo.getSize()*factor));

                    //手机比例缩放横纵交换
                    int temp = subtitleAddonInfo.getSceneHeight();
                    subtitleAddonInfo.setSceneHeight(subtitleAddonInfo.getSceneWidth());
                    subtitleAddonInfo.setSceneWidth(temp);
                }
                // Writes the possibly rescaled settings back into the addon as JSON before the
                // drawer is created from that addon.
                addon.setAddInfo(subtitleAddonInfo.toJson());
            }
        }

        BaseDrawer drawer = DrawerHelper.createDrawer(addon, editRenderObject);
        // An addon for which no drawer is created is not stored, so a later call with the same
        // addon tries again.
        if(drawer != null){
            drawerHashMap.put(addon, drawer);
        }
    }

    /**
     * 清空所有subtitleAddon
     */
    public void clear() {
        drawerHashMap.clear();
        //清除自动换行缓存
        DrawerHelper.clear();
    }

    private long preTS = -1;//上一时次的时间戳

    @Override
    public void onDraw(Node node, Surface surface, long time) {
        synchronized (this){
            // A frame whose timestamp equals the previous one is skipped; update moves preTS away
            // so the next frame is not treated as a repeat.
            if (time == preTS) {
                return;
            }
            preTS = time;

            if (needCalculateOffset && firstDraw) {
                offset = time;
                firstDraw = false;
            }

            // When needCalculateOffset is false, offset stays 0 and the raw time is used.
            time  = time - offset;

            //canvas 坐标以S为单位
            long seconds = time/1000;
            BaseDrawer drawer = getCurrentDrawer(seconds);
            //打印当前时间
            Log.v("OnDrawListener", "onDraw time: "+time);

            Canvas canvas = null;
            // If locking fails, the frame is dropped, but preTS is already updated, so the same
            // timestamp is not retried.
            try {
                canvas = surface.lockCanvas(null);
            } catch (Exception e) {
                e.printStackTrace();
                return ;
            }

            //清空画布
            canvasClear(canvas);

            // With no active addon, the cleared canvas is still posted, so an earlier subtitle
            // does not stay on screen.
            if (drawer == null) {
                //绘制一个透明的图片
                try {
                    //解锁canvas
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return ;
            }

            //绘制
            drawer.draw(canvas,seconds);


            try {
                //解锁canvas
                surface.unlockCanvasAndPost(canvas);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    public void removeAddon(Addon addon) {
        // Removes only the mapping; clear also resets the DrawerHelper cache.
        drawerHashMap.remove(addon);

    }

    /**
     * Time subtracted in onDraw; it stays 0 unless the first draw sets it while
     * needCalculateOffset is true.
     */
    private long offset;
    public void update() {
        // Resetting the last timestamp lets the next onDraw redraw even if its time equals the
        // last one drawn.
        preTS = -50;
        Log.i("BaseDrawer", "update:current size = "+drawerHashMap.size());
        for (BaseDrawer drawer:drawerHashMap.values()) {
            drawer.update();
        }
    }
}

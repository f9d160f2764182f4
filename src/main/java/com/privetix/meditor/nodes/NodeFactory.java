/*
 * Builds Nodes of fixed types by filling an Attribute with named keys and handing it to
 * Node.makeNode, which throws ProcessException when the native side rejects the node. Camera,
 * label and transition nodes each use their own set of keys. TransitionType lists the integer
 * codes used for the transition type key.
 */
package com.privetix.meditor.nodes;

import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.ProcessException;
import com.privetix.meditor.model.RgbaColor;

public class NodeFactory {
    private static final String TAG = NodeFactory.class.getName();

    public static Node makeCameraNode(IntRect position, int orientation) throws ProcessException {
        Attribute attri = new Attribute();
        attri.putRect("position", position);
        attri.putInt("orientation", orientation);

        return Node.makeNode(Node.kCameraNode, attri);
    }

    /**
     * Adds front_camera to the keys of the first form. rotation_x is set to 180 only when
     * flipXAxis is true; when it is false the key is left out instead of being set to 0.
     */
    public static Node makeCameraNode(boolean frontCamera, IntRect position, int orientation, boolean flipXAxis) throws ProcessException {
        Attribute attri = new Attribute();
        attri.putBoolean("front_camera", frontCamera);
        attri.putRect("position", position);
        attri.putInt("orientation", orientation);

        if (flipXAxis) {
            attri.putInt("rotation_x", 180);
        }

        return Node.makeNode(Node.kCameraNode, attri);
    }

    /**
     * Every argument becomes an attribute key. boxWidth and boxHeight are stored under width and
     * height, the same keys that Node.getWidth and getHeight look up.
     */
    public static Node makeLabelNode(String text, String fontPath, int boxWidth
                                     , int boxHeight, int fontSize, int alignMask, RgbaColor fontColor) throws ProcessException {
        Attribute attri = new Attribute();
        attri.putString("text", text);
        attri.putString("font", fontPath);
        attri.putInt("width", boxWidth);
        attri.putInt("height", boxHeight);
        attri.putInt("font_size", fontSize);
        attri.putInt("align_mask", alignMask);
        attri.putColor4F("font_color", fontColor);

        return Node.makeNode(Node.kLabelNode, attri);
    }

    /**
     * Stores duration as a double under time_offset. The three-argument form below leaves that key
     * out entirely.
     */
    public static Node makeTransitionNode(int type, int srcId, int destId, double duration) throws ProcessException {
        Attribute attri = new Attribute();
        attri.putInt("type", type);
        attri.putInt("src_id", srcId);
        attri.putInt("dest_id", destId);
        attri.putDouble("time_offset", duration);

        return Node.makeNode(Node.kTransitionNode, attri);
    }

    public static Node makeTransitionNode(int type, int srcId, int destId) throws ProcessException {
        Attribute attri = new Attribute();
        attri.putInt("type", type);
        attri.putInt("src_id", srcId);
        attri.putInt("dest_id", destId);

        return Node.makeNode(Node.kTransitionNode, attri);
    }

    /**
     * Codes run from -1 for no transition up to 17, one per effect, and are meant to be passed as
     * the type argument of makeTransitionNode.
     */
    public static final class TransitionType {
        public static final int kNoneTransition = -1;
        public static final int kPolkaDotsCurtain = 0;
        public static final int kSlideUp = 1;
        public static final int kSlideDown = 2;
        public static final int kSlideLeft = 3;
        public static final int kSlideRight = 4;
        public static final int kFadeGrayScale = 5;
        public static final int kPageCurl = 6;
        public static final int kSwap = 7;
        public static final int kFlash = 8;
        public static final int kDoorWay = 9;
        public static final int kCircleOpen = 10;
        public static final int kPinWheel = 11;
        public static final int kCrossZoom = 12;
        public static final int kBurn = 13;
        public static final int kFold = 14;
        public static final int kSqueeze = 15;
        public static final int kSimpleFlip = 16;
        public static final int kRandomSquares = 17;
    }
}

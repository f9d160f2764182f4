/*
 * Captures the current screen from a local capture server and saves it as a PNG file. takePicture
 * opens a ScreenShot connection, reads the frame-buffer description and the raw pixels, and closes
 * the connection. It then passes the pixels to storeImage, which runs them through processColor,
 * builds an ARGB_8888 Bitmap, rotates it by mOrientation and compresses it to the given path. The
 * outcome is reported through the callback's success or error method.
 */
package com.privetix.jallevo.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.privetix.jallevo.media.util.Utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenPhoto extends PhotoBase{  
    private ImageFilter mImageFilter = new ImageFilter();

    public ScreenPhoto(int width, int height){
        super(width,height);
    }

    /**
     * Formats 1 and 2 return the input untouched. Other formats are converted to ARGB, except
     * format 5, which is already ARGB. The result is then reordered from ARGB to ABGR into a fresh
     * buffer of width*height*4 bytes; for example, 720x1280 gives 3,686,400 bytes. Both passes
     * work on backing arrays, so srcData must be array-backed.
     */
    private ByteBuffer processColor (ByteBuffer srcData, int width, int height, int colorFormat) {

        int nType;

        switch (colorFormat) {
        case 1:
        case 2:
            return srcData;

        case 3:
            nType = ImageFilter.ColorConvert.RAW2ARGB;
            break;

        case 4:
            nType = ImageFilter.ColorConvert.RGB5652ARGB;
            break;

        case 5:
            nType = ImageFilter.ColorConvert.ARGBCOPY;
            break;

        case 6:
            nType = ImageFilter.ColorConvert.RGBA2ARGB;
            break;

        case 7:
            nType = ImageFilter.ColorConvert.BGRA2ARGB;
            break;

        default:
            nType = 0;
            break;
        }

        ByteBuffer colorConvertBuffer = srcData;

        // ARGB data (format 5) needs no first conversion
        if (colorFormat != 5) {
            colorConvertBuffer = ByteBuffer.allocate(width * height * 4);
            mImageFilter.colorConvert(srcData.array(), colorConvertBuffer.array(), width, height, nType);
        }

        ByteBuffer temp = ByteBuffer.allocate(width * height * 4);
        mImageFilter.colorConvert(colorConvertBuffer.array(), temp.array(), width, height, ImageFilter.ColorConvert.ARGB2ABGR);

        return temp;
    }  
    private boolean storeImage(ByteBuffer buffer, String filePath, int width, int height, int colorFormat, int orientation){
        // An empty buffer yields false before any conversion or bitmap allocation happens.
        if(buffer.capacity() == 0 || buffer.limit() == 0)
            return false;

        buffer = processColor(buffer, width, height, colorFormat);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the current position, and a buffer returned unchanged by
        // processColor may not be at zero, so it is rewound first.
        buffer.position(0);
        bitmap.copyPixelsFromBuffer(buffer);

        if(orientation != 0){
            Matrix matrix = new Matrix();
            // Rotates by the negated angle: orientation 90 applies postRotate(-90). Orientation 0
            // keeps the original bitmap.
            matrix.postRotate( -orientation ); 
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); 
        }
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(filePath);          
            boolean value = bitmap.compress(Bitmap.CompressFormat.PNG, mQuality, outStream);            
            outStream.flush();  
            return value;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Utils.closeQuietly(outStream);
            bitmap.recycle();
        }
        return false;
    }
    @Override
    public void takePicture(String filePath,
            PictureCallback pictureCallback) {
        boolean rtn = false;

        ScreenShot ss = new ScreenShot(42388);
        try {
            ss.open();                       

            FBInfo fb = ss.getScreenInfo();          

            ByteBuffer ib = null;

            if (fb != null) {
                ib = ByteBuffer.allocate(fb.getBufferSize());
                ss.getScreenData(ib.array());                
            }
            // Closing here and clearing ss means the finally block closes the connection only when
            // an exception cut the sequence short.
            ss.close();
            ss = null;

            if (fb != null || ib != null)
                rtn = storeImage(ib,filePath,fb.getWidth(),fb.getHeight(),fb.getColorFormat(),mOrientation);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ss != null) {
                try {
                    ss.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // At most one callback method runs, and none runs when pictureCallback is null.
        if(rtn){
            if(pictureCallback != null)
                pictureCallback.onPictureTaken();
        }else{
            if(pictureCallback != null)
                pictureCallback.onPictureTakenErr();
        }
    }

}

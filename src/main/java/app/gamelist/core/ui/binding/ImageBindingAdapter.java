package app.gamelist.core.ui.binding;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageBindingAdapter {

    /**
     * Shows the image file at path; a null or unreadable path clears the view.
     */
    public static void loadImage(ImageView view, String path) {
        view.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }
}

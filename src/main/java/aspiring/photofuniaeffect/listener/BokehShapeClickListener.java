package aspiring.photofuniaeffect.listener;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import aspiring.photofuniaeffect.ModerniseFilterActivity;

/**
 * Picks a bokeh shape and stamps it, bokehSize pixels wide and in a SCREEN blend, where the photo
 * is touched while the shape panel is up. Each stamp goes on a copy of appliedBitmap; the bitmap
 * before it is kept in backupBitmap, which a raised undoRequested puts back at the next touch.
 */
public class BokehShapeClickListener implements AdapterView.OnItemClickListener, View.OnTouchListener {

	private ImageView userImage;
	private ModerniseFilterActivity activity;
	private Bitmap shape;
	private Paint blendPaint = new Paint();

	public BokehShapeClickListener(ImageView userImage, ModerniseFilterActivity activity, Resources resources) {
		this.userImage = userImage;
		this.activity = activity;
		blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		shape = ((BitmapDrawable) ((ImageView) parent.getAdapter().getView(position, null, parent))
				.getDrawable()).getBitmap();
		userImage.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!ModerniseFilterActivity.panelActive || activity.bokehFilterMode) {
			return false;
		}
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (activity.undoRequested) {
			activity.undoRequested = false;
			activity.appliedBitmap = activity.backupBitmap;
			userImage.setImageBitmap(activity.appliedBitmap);
			return true;
		}

		// The touch is mapped from view to bitmap coordinates through the inverse image matrix.
		float[] point = { event.getX(), event.getY() };
		Matrix inverse = new Matrix();
		userImage.getImageMatrix().invert(inverse);
		inverse.mapPoints(point);

		float halfWidth = activity.bokehSize / 2f;
		float halfHeight = halfWidth * shape.getHeight() / shape.getWidth();
		Bitmap stamped = activity.appliedBitmap.copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(stamped).drawBitmap(shape, null, new RectF(point[0] - halfWidth,
				point[1] - halfHeight, point[0] + halfWidth, point[1] + halfHeight), blendPaint);

		activity.backupBitmap = activity.appliedBitmap;
		activity.appliedBitmap = stamped;
		userImage.setImageBitmap(stamped);
		return true;
	}
}

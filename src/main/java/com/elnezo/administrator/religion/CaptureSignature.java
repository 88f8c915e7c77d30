package com.elnezo.administrator.religion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

/**
 * Captures the respondent's signature for one household and stores it as a PNG blob in the sig
 * table under (locid, hhsumid), where selectmember, UploadDataActivity and the upload read it
 * back. With serefranceMessage "1" (SE dialog of household entry) the SE number and respondent
 * name are written to the household's hhsummary row first. Returns RESULT_OK with status "done".
 * The enumerator and supervisor screens are subclasses that only change where the image goes.
 */
public class CaptureSignature extends ApplicatationActivity {

    protected DatabaseHelper myDb;
    protected String locid, hhsumid;
    protected Bundle extras;
    private SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);
        myDb = new DatabaseHelper(getApplicationContext());

        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        locid = replaceNull(extras.getString("locid"));
        hhsumid = replaceNull(extras.getString("hhsumid"));

        // The callers that pass a message ("msg") get it shown above the pad.
        TextView msgtext = (TextView) findViewById(R.id.msgtext);
        String msg = extras.getString("msg");
        if (msg != null && !msg.isEmpty()) {
            msgtext.setText(msg);
        }

        LinearLayout signlayout = (LinearLayout) findViewById(R.id.signlayout);
        signatureView = new SignatureView(this);
        signlayout.addView(signatureView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Button clearbut = (Button) findViewById(R.id.clearbut);
        clearbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });

        Button savebut = (Button) findViewById(R.id.savebut);
        savebut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSignature(signatureView.getSignature());

                Intent result = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("status", "done");
                result.putExtras(bundle);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * Respondent signature of one household. For an SE household the summary row gets the SE
     * number and respondent name and is marked completed ("1"); a household without a summary
     * row yet gets one, and its new hhsumid keys the signature.
     */
    protected void saveSignature(byte[] sign) {
        if ("1".equals(extras.getString("serefranceMessage"))) {
            String seNumber = replaceNull(extras.getString("sENumber"));
            String respondent = replaceNull(extras.getString("respondentName"));
            if (hhsumid.isEmpty()) {
                hhsumid = myDb.insertHHsumReturnHHSumID(locid,
                        replaceNull(extras.getString("hlbNumber")),
                        replaceNull(extras.getString("householdNumber")),
                        replaceNull(extras.getString("censusHouseNumber")),
                        replaceNull(extras.getString("buildingNumber")),
                        replaceNull(extras.getString("hloSLno")),
                        replaceNull(extras.getString("typeOfHouseHoldCode")),
                        replaceNull(extras.getString("chDetails")),
                        replaceNull(extras.getString("noOfMember")),
                        seNumber, respondent, "1",
                        replaceNull(extras.getString("typehhstatus")));
            } else {
                myDb.updatehhsumcommonnew(locid, hhsumid, "seReference", seNumber);
                myDb.updatehhsumcommonnew(locid, hhsumid, "respondent_name", respondent);
                myDb.updateIsCompletedHHSumID(hhsumid, "1");
            }
        }

        if (myDb.getSignatureOFHouseHold(locid, hhsumid) != null) {
            myDb.updateSignature(locid, hhsumid, sign);
            myDb.updateSignatureFlag(locid, hhsumid, "1");
        } else {
            myDb.insertNotePic(locid, hhsumid, hhsumid, sign, "1");
        }
    }

    /**
     * Keeps one signature per location and signer name (enumerator or supervisor id): a new one
     * replaces the stored image and marks it not yet synced ("1").
     */
    protected void saveNamedSignature(String name, byte[] sign) {
        if (myDb.isenumsigdone(name, locid)) {
            myDb.updateSignature(locid, name, sign);
            myDb.updateSignatureFlag(locid, hhsumid, "1");
        } else {
            myDb.insertNotePic(locid, hhsumid, name, sign, "1");
        }
    }

    protected static String replaceNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Plain drawing surface: each touch stroke is added to a path, drawn in black on white.
     */
    static class SignatureView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint();

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(5f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    invalidate();
                    return true;
                default:
                    return false;
            }
        }

        void clear() {
            path.reset();
            invalidate();
        }

        // PNG of the pad as drawn
        byte[] getSignature() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
    }
}

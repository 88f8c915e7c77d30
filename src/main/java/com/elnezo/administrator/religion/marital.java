/*
 * Records a household member's marital status and age at marriage on one survey screen. loadData
 * reads the location, household and member identifiers from the launching intent, decrypts the
 * member's sex, age and relation from the database, limits the radio options using the relation
 * code and any spouse record, and prefills a saved answer. The next and previous buttons run the
 * same validation, save through upddata, and then open the religion screen or the member list. The
 * permission methods form a separate request-and-retry loop whose success path reruns loadData.
 */
package com.elnezo.administrator.religion;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class marital extends ApplicatationActivity {
    DatabaseHelper myDb;
    DatabaseHelper myDb1;
    private EditText edittext1;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * Identifiers passed in from the previous screen; idp and nmp are the two halves of namep
     * split on "-", so "5-Member" gives idp "5" and nmp "Member".
     */
    String hhsumid, nomem, idp, namep, nmp;
    String[] data;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Set to 1 in loadData when a marital record already exists for this member, which makes
     * upddata update that row instead of inserting a new one.
     */
    private int dataexist = 0;
    /**
     * Member's age, decrypted from the member record; both buttons parse it to reject an age at
     * marriage above it.
     */
    private String agethis;
    private String sexf, rel, relcode;
    /**
     * Set to 1 when the relation code is in the list in loadData; the first marital option is then
     * unchecked and disabled.
     */
    int nevmarr = 0;
    /**
     * Set to 1 only for relation code "02"; options at indexes 2 to 4 are then disabled and index
     * 1 is forced on.
     */
    int onlymarr = 0;
    String locid;
    private SharedPreferences permissionStatus;
    /**
     * checkMultiPermission tests only the first three entries for a grant, while its rationale
     * checks cover all four.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Request codes that onRequestPermissionsResult and onActivityResult match to tell their own
     * callbacks apart.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marital);
        // Must be set before loadData, because loadData decrypts every column it reads from the
        // cursors.
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        loadData();
    }
    @Override
    public void onBackPressed() {
        // Back does not return to the previous survey screen; it asks for confirmation, where Yes
        // finishes this activity and No only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(marital.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?").setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) { finish();}
        }).setNegativeButton("No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {dialog.cancel();}
        });
        AlertDialog alert = builder.create();alert.show();
    }
    /**
     * With dataexist 1, only the status and age at marriage are written to the existing row.
     * Otherwise a new row is inserted that takes the member name from the field nmp rather than
     * from a parameter, with every other column blank except one "0".
     */
    public void upddata(String locid, String hhsumid, String idp,
                        String nmr, String agem) {
        if (dataexist == 1) {
            myDb.updateDatamemdmar(locid, hhsumid, idp, nmr, agem);
        } else {
            myDb.insertDatamemd(locid, hhsumid, idp, nmp, "", nmr, agem,
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "0", "", "");
        }
    }

    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * When the first three permissions are granted it goes straight to proceedAfterPermission.
     * Otherwise it shows a rationale dialog, sends the user to Settings, or makes a plain request,
     * depending on rationale state and the flag stored in permissionStatus.
     */
    private void checkMultiPermission(){
        //If the needed permissions are already granted
        if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissionsRequired[2]) == PackageManager.PERMISSION_GRANTED) {
            proceedAfterPermission();
        } else {
            //Show an explanation before asking again
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[3])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setCancelable(false);
                builder.setMessage("This app needs Phone state and Read write external storage " +
                        "and location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(marital.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Reached when the stored flag shows a request was made before and no rationale is
                // due, which the code takes as a lasting denial. Grant opens this app's system
                // settings page, and onActivityResult handles the return.
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Phone state and Read write external storage " +
                        "and location permissions .");
                builder.setCancelable(false);
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(getBaseContext(), "Go to Permissions to Grant Phone state and Read write external storage " +
                                "and location permissions", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }
            // Runs after each branch of the not-granted path, so a later call with no rationale
            // due takes the Settings branch instead of a plain request.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }
    }

    /**
     * Success path of the permission flow; it rebuilds the screen by calling loadData again, which
     * rereads the intent and reattaches every listener.
     */
    private void proceedAfterPermission() {
        //We've got the permission, now we can proceed further
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        loadData();
    }

    /**
     * Order matters: the member record is read before the relation checks, the saved answer is
     * applied before the spouse and relation rules so those rules can override it, and the
     * listeners are attached last.
     */
    private void loadData() {

        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        // One color from the database is applied to both containers so the screen has a single
        // background.
        int rcolor= myDb.getcolor();
        rellay.setBackgroundColor(rcolor);
        scr1.setBackgroundColor(rcolor);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep must contain "-", since data[1] is read without a length check; "5-Member" gives
        // idp "5" and nmp "Member".
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        int nocnt = Integer.parseInt(nomem);
        rgb = findViewById(R.id.rad1);
        edittext1 = findViewById(R.id.edittext1);
        Button nextbut = findViewById(R.id.nextbut);
        Button prebut = findViewById(R.id.prevbut);

        TextView namear = findViewById(R.id.nametext);
        // Names longer than 16 characters shrink the label to 16sp so the prefixed text still
        // fits.
        if (namep.length() > 16) {
            namear.setTextSize(16);
        }
        namear.setText(getResources().getString(R.string.nameofMember) + namep);
        Cursor cursorlists = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (cursorlists.getCount() > 0) {
            // If several rows match, the last one wins; columns 4, 5 and 7 are decrypted as sex,
            // age and relation.
            cursorlists.moveToLast();
            sexf = mDatabaseEncryptionWrapper.decryptString(cursorlists.getString(4));
            agethis = mDatabaseEncryptionWrapper.decryptString(cursorlists.getString(5));
            rel = mDatabaseEncryptionWrapper.decryptString(cursorlists.getString(7));
        }
        if (!sexf.isEmpty()) {
            if (sexf.equals("2-Female")) {
            }
        }
        cursorlists.close();
        // The relation code is its first two characters, so a relation stored as "02-..." gives
        // "02"; an empty relation gives an empty code that matches neither list below.
        if (rel.isEmpty()) {
            relcode = "";
        } else {
            relcode = rel.substring(0, 2);
        }
        // Any of these codes disables the first marital option through nevmarr.
        if (relcode.equals("02") || relcode.equals("04") || relcode.equals("05") || relcode.equals("08") || relcode.equals("09") || relcode.equals("10") || relcode.equals("11") || relcode.equals("14") || relcode.equals("15") || relcode.equals("25") || relcode.equals("26") || relcode.equals("28") || relcode.equals("29")) {
            nevmarr = 1;
        }
        if (relcode.equals("02")) {
            onlymarr = 1;
        }
        // An existing marital record stores the status in column 5 and the age at marriage in
        // column 6.
        Cursor dd = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (dd.getCount() > 0) {
            dd.moveToLast();
            dataexist = 1;
            String ms = mDatabaseEncryptionWrapper.decryptString(dd.getString(5));
            String age = mDatabaseEncryptionWrapper.decryptString(dd.getString(6));
            edittext1.setText(age.toString());
            // A stored status "3-..." gives m = 3 and checks child index 2, so the radio children
            // must follow the order of the numeric prefixes.
            String ms1 = ms.split("-")[0].toString();
            int m = Integer.parseInt(ms1);
            ((RadioButton) rgb.getChildAt(m - 1)).setChecked(true);
        }
        dd.close();
        // When the household has a spouse record and this is member "1", only index 1 is left
        // enabled and it is checked, overriding any saved answer. Otherwise indexes 0, 2, 3 and 4
        // are re-enabled; this block never disables index 1.
        if (myDb.isDatamemspouse(locid, hhsumid) && idp.equals("1")) {
            ((RadioButton) rgb.getChildAt(0)).setChecked(false);

            ((RadioButton) rgb.getChildAt(0)).setEnabled(false);
            ((RadioButton) rgb.getChildAt(2)).setChecked(false);
            ((RadioButton) rgb.getChildAt(2)).setEnabled(false);

            ((RadioButton) rgb.getChildAt(3)).setChecked(false);
            ((RadioButton) rgb.getChildAt(3)).setEnabled(false);

            ((RadioButton) rgb.getChildAt(4)).setChecked(false);
            ((RadioButton) rgb.getChildAt(4)).setEnabled(false);

            ((RadioButton) rgb.getChildAt(1)).setChecked(true);
        } else {
            ((RadioButton) rgb.getChildAt(0)).setEnabled(true);
            ((RadioButton) rgb.getChildAt(2)).setEnabled(true);
            ((RadioButton) rgb.getChildAt(3)).setEnabled(true);
            ((RadioButton) rgb.getChildAt(4)).setEnabled(true);
        }
        // Applied after the spouse block, so it disables index 0 even when the else branch above
        // has just enabled it.
        if (nevmarr == 1) {
            ((RadioButton) rgb.getChildAt(0)).setChecked(false);
            ((RadioButton) rgb.getChildAt(0)).setEnabled(false);
        }
        // Relation "02" leaves index 1 as the only choice. Index 0 is already disabled by nevmarr,
        // because "02" is also in that list.
        if (onlymarr == 1) {
            ((RadioButton) rgb.getChildAt(2)).setChecked(false);
            ((RadioButton) rgb.getChildAt(2)).setEnabled(false);

            ((RadioButton) rgb.getChildAt(3)).setChecked(false);
            ((RadioButton) rgb.getChildAt(3)).setEnabled(false);

            ((RadioButton) rgb.getChildAt(4)).setChecked(false);
            ((RadioButton) rgb.getChildAt(4)).setEnabled(false);

            ((RadioButton) rgb.getChildAt(1)).setChecked(true);
        }


        // The change listener is attached only below, so the checks set above never fire it; this
        // line applies the same age-field rule for a preset first option.
        if (((RadioButton) rgb.getChildAt(0)).isChecked()) {
            edittext1.setEnabled(false);
        }
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int marid = rgb.getCheckedRadioButtonId();
                // Checking R.id.radioButton disables and clears the age field. Any other choice
                // re-enables it but keeps whatever text is there.
                if (checkedId == R.id.radioButton) {
                    edittext1.setEnabled(false);
                    edittext1.setText("");
                } else {
                    edittext1.setEnabled(true);
                }
            }
        });
        /**************** jump button **********/
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu pm = new PopupMenu(marital.this,jumpbut);
                pm.getMenuInflater().inflate(R.menu.popup_menu,pm.getMenu());
                pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // Passes the current identifiers and database to the shared jump
                            // handler; any exception is printed, and the click is still reported
                            // as handled.
                            PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,nomem,namep,myDb,item,marital.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                pm.show();
            }
        });

        // Validates the answer, saves it, stamps the record with time and device ID, then opens
        // the religion screen with the same four extras.
        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validation = "";
                int is_nmar = 0;
                String agem = edittext1.getText().toString();
                String age = agem;
                // An empty age counts as 0 for the checks, but agem, which may be "", is the value
                // saved. Non-numeric text makes parseInt throw NumberFormatException.
                if (age.equals("")) {
                    age = "0";
                }
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the
                // "Please Fill All Fields" path.
                int val = rgb.getCheckedRadioButtonId();
                if (val >= 0) {
                    rgbutt = (RadioButton) findViewById(val);
                    String nmr = rgbutt.getText().toString();
                    // The status number is the label's prefix before "-", so a label beginning
                    // "3-" gives m = 3.
                    String ms1 = nmr.split("-")[0].toString();
                    int m = Integer.parseInt(ms1);
                    // Options above 1 need a positive age: m = 3 with age 0 leaves is_nmar 0 and
                    // shows the fill-all-fields toast. m = 1 is accepted with any age.
                    if (m > 1) {
                        if (Integer.parseInt(age) > 0) {
                            validation = "ok";
                            is_nmar = 1;
                        } else {
                            validation = "";
                            is_nmar = 0;
                        }
                    } else {
                        validation = "";
                        is_nmar = 0;
                    }
                    if (m == 1) {
                        validation = "ok";
                        is_nmar = 1;
                    }
                    // Checked last so it overrides the cases above: with agethis "30" and 35
                    // entered, is_nmar becomes 2, nothing is saved, and only this age toast shows.
                    if (Integer.parseInt(age) > Integer.parseInt(agethis)) {
                        Toast.makeText(getBaseContext(), "Age At Marriage should not be greater than Age (" + agethis + ")", Toast.LENGTH_SHORT).show();
                        validation = "";
                        is_nmar = 2;
                    }
                    if (is_nmar == 1) {
                        // Only a passing answer is saved; the stored status is the checked label
                        // after PEUtility.getRightSplitValue, not the raw label text.
                        upddata(locid, hhsumid, idp, PEUtility.getRightSplitValue(nmr, "right"), agem);
                    }
                } else {
                    validation = "";
                    is_nmar = 0;
                }
                if (validation.equals("ok")) {
                    String mydate;
                    // The stamp is day, month and four-digit year, then an underscore and 24-hour
                    // hours, minutes and seconds, with no separators.
                    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    String imeiNumber;
                    try {
                        // getImei is called only from API 26, with getDeviceId used below that; a
                        // SecurityException, as when phone-state permission is missing, stores an
                        // empty ID.
                        if (Build.VERSION.SDK_INT >= 26) {
                            imeiNumber = telephonyManager.getImei();
                        } else {
                            imeiNumber = telephonyManager.getDeviceId();
                        }
                    } catch (SecurityException e) {
                        imeiNumber = "";
                    }
                    mydate = df.format(new Date());
                    // A stamp row is written each time the member passes this screen forward,
                    // keyed by the same three identifiers.
                    myDb.insertDatastamp(locid, hhsumid, idp, "", "", mydate, imeiNumber);
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent intent = new Intent(getApplicationContext(), religion.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (is_nmar == 0) {
                    Toast.makeText(getBaseContext(), "Please Fill All Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Uses the same validation and save as the next button, so going back still stores the
        // answer. It then opens the member list with namep set to "00".
        prebut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validation = "";
                int is_nmar = 0;
                String agem = edittext1.getText().toString();
                String age = agem;
                if (age.equals("")) {
                    age = "0";
                }
                int val = rgb.getCheckedRadioButtonId();
                if (val >= 0) {
                    rgbutt = (RadioButton) findViewById(val);
                    String nmr = rgbutt.getText().toString();
                    String ms1 = nmr.split("-")[0].toString();
                    int m = Integer.parseInt(ms1);
                    if (m > 1) {
                        if (Integer.parseInt(age) > 0) {
                            validation = "ok";
                            is_nmar = 1;
                        } else {
                            validation = "";
                            is_nmar = 0;
                        }
                    } else {
                        validation = "";
                        is_nmar = 0;
                    }
                    if (m == 1) {
                        validation = "ok";
                        is_nmar = 1;
                    }
                    if (Integer.parseInt(age) > Integer.parseInt(agethis)) {
                        Toast.makeText(getBaseContext(), "Age At Marriage should not be greater than Age (" + agethis + ")", Toast.LENGTH_SHORT).show();
                        validation = "";
                        is_nmar = 2;
                    }
                    if (is_nmar == 1) {
                        upddata(locid, hhsumid, idp, PEUtility.getRightSplitValue(nmr, "right"), agem);
                    }
                } else {
                    validation = "";
                    is_nmar = 0;
                }
                if (validation.equals("ok")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", "00");
                    Intent intent = new Intent(getApplicationContext(), selectmember.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (is_nmar == 0) {
                    Toast.makeText(getBaseContext(), "Please Fill All Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // allgranted ends true only when every result is granted; one denial breaks with
            // false, and an empty result array leaves it false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                proceedAfterPermission();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[3])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setCancelable(false);
                builder.setMessage("This app needs Phone state and Read write external storage" +
                        " and location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(marital.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.show();
            } else {
                // Denial with "don't ask again" ends the flow with a toast, and loadData is not
                // rerun.
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the settings page only the first permission is rechecked before the
        // screen is rebuilt.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                //Got Permission
                proceedAfterPermission();
            }
        }
    }


}

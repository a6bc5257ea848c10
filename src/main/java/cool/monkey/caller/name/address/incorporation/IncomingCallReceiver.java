/*
 * Shows a caller-ID popup when the phone rings. onReceive acts only on the ringing state with
 * incoming display enabled. It reads the popup position from preferences, looks up the caller's
 * contact name and then calls showCallerInfo. That method cuts an operator prefix out of the
 * number and fetches matching OperatorInfo records from OperatorLookup, or uses a fixed two-digit
 * table for +92 numbers, then builds a custom toast view. The fields carry state between these
 * steps and into LongToastThread, which reads toast from its own thread. context, position and
 * screenWidth must be set before showCallerInfo runs.
 */
package cool.monkey.caller.name.address.incorporation;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.List;

@SuppressLint({"NewApi"})
public class IncomingCallReceiver extends BroadcastReceiver
{
  // Contact display name for the ringing number; when it is null, the popup's first line shows the
  // raw number instead.
  String callerName;
  // Context from the latest onReceive; showCallerInfo builds the database, the toast and every
  // view from it.
  public Context context;
  OperatorLookup database;
  // Read from the "inChecked" preference, default true; the ringing branch runs only while it is
  // true.
  public boolean incomingEnabled;
  public boolean outgoingEnabled;
  // Raw list of OperatorInfo records for the current prefix. It is null for +92 numbers or when
  // the lookup throws, which sends the flow to the fallback path.
  List operatorInfos;
  // Set to true when the number is taken as a +92 number; it skips the database and selects the
  // fixed two-digit table.
  Boolean pakistanNumber = Boolean.valueOf(false);
  SharedPreferences preferences;
  // Most recently started LongToastThread.
  Thread toastThread;
  public boolean callerIdEnabled;
  int count;
  String lastNumber;
  // Digits cut from the number after the country code or a leading 0 or +, used as the database
  // key. For +92 numbers only its first two digits are used later.
  String prefix;
  // Popup placement from the "pos" preference: 1 centres the toast, 2 puts it at the bottom, and
  // any other value puts it at the top.
  int position = 0;
  // Display width in pixels, read on ringing. It picks text size 15 below 360, 16 below 500, and
  // otherwise 17 with larger padding.
  int screenWidth;
  // Toast being shown. LongToastThread reads this field on every show, so replacing it changes
  // what a running thread re-shows.
  Toast toast;

  // Operator logos, indexed by the icon value stored for each prefix
  Integer[] operatorIcons = { R.drawable.invalid,
                              R.drawable.aircel,
                              R.drawable.airtel,
                              R.drawable.bsnlcdma,
                              R.drawable.bsnlgsm,
                              R.drawable.datacom,
                              R.drawable.mtnldolphin,
                              R.drawable.etisalatindia,
                              R.drawable.idea,
                              R.drawable.loopmobile,
                              R.drawable.mtsindia,
                              R.drawable.pingcdma,
                              R.drawable.reliancemobilecdma,
                              R.drawable.reliancemobilegsm,
                              R.drawable.spicecommunications,
                              R.drawable.stel,
                              R.drawable.ttewntyfour,
                              R.drawable.tatadocomo,
                              R.drawable.tataindicom,
                              R.drawable.uninor,
                              R.drawable.virginmobilecdma,
                              R.drawable.virginmobilegsm,
                              R.drawable.vodafone,
                              R.drawable.videoconmobile,
                              R.drawable.reliancejio };

  // Logos for the +92 table; indexes 1 to 5 are picked by two-digit prefix, and index 0 is the
  // invalid drawable.
  Integer[] pakistanIcons = { R.drawable.invalid,
                              R.drawable.moblink,
                              R.drawable.telenor,
                              R.drawable.ufone,
                              R.drawable.warid,
                              R.drawable.zong };

  // Each call starts a separate thread over the shared toast field. With several records, each
  // loop pass starts another thread, and all of them show whichever toast was assigned last.
  private void showToastLoop()
  {
    this.toastThread = new LongToastThread(this);
    this.toastThread.start();
  }

  // Builds and shows the popup for number; context, position and screenWidth must already be set.
  // Numbers of four characters or fewer skip prefix extraction, so prefix keeps its earlier value.
  public void showCallerInfo(String number)
  {
    // Extract the operator prefix depending on the country code the number starts with
    if ((number.length() > 0) && (number.length() > 4))
      try
      {
        // contains() matches anywhere, so the test order decides the branch, e.g. "+919876543210"
        // gives "9876" and "+923001234567" gives "300". A leading 91 or 92 without "+" is taken
        // as a country code only on numbers longer than ten digits.
        if (number.contains("+91"))
          this.prefix = number.substring(3, 7);
        else if (number.contains("+1"))
          this.prefix = number.substring(2, 5);
        else if (number.contains("+001"))
          this.prefix = number.substring(4, 7);
        else if (number.contains("+92"))
        {
          this.prefix = number.substring(3, 6);
          this.pakistanNumber = Boolean.valueOf(true);
        }
        else if (number.length() > 10 && number.substring(0, 2).contains("91"))
          this.prefix = number.substring(2, 6);
        else if (number.length() > 10 && number.substring(0, 2).contains("92"))
        {
          // A 12-digit "923001234567" has no "+", so it reaches this branch and gives "300", the
          // same prefix as its "+92" form.
          this.pakistanNumber = Boolean.valueOf(true);
          this.prefix = number.substring(2, 5);
        }
        else if (number.substring(0, 1).contains("1"))
          this.prefix = number.substring(1, 4);
        else if (number.substring(0, 3).contains("001"))
          this.prefix = number.substring(3, 6);
        else if (number.substring(0, 1).contains("0"))
          this.prefix = number.substring(1, 5);
        else if (number.substring(0, 1).contains("+"))
          this.prefix = number.substring(1, 5);
        else
          this.prefix = number.substring(0, 4);
      }
      catch (Exception e)
      {
      }
    // A fresh OperatorLookup is opened on each call. Any exception while opening it or during the
    // lookup leaves operatorInfos null, which falls through to the +92 table or to "Number not
    // found".
    try
    {
      this.database = new OperatorLookup(this.context);
      if (this.pakistanNumber.booleanValue())
        this.operatorInfos = null;
      else{
        	// Records stored for this prefix; an empty list is handled the same as null below.
        	this.operatorInfos = this.database.getOperators(this.prefix);
      }
    }
    catch (Exception e)
    {
      this.operatorInfos = null;
    }
    try
    {
      // One toast and one thread are made per record. The return after the loop keeps the fallback
      // toasts from appearing as well.
      if ((this.operatorInfos != null) && (this.operatorInfos.size() > 0))
      {
        for (OperatorInfo operatorInfo : (List<OperatorInfo>) this.operatorInfos)
        {
          Log.d("Name: ", "OperatorName: " + operatorInfo.getOperatorName() + " ,State Name: " + operatorInfo.getStateName() + " ,Icon Val: " + operatorInfo.getIconValue());
          // A bare Toast with a view built here, not makeText, so the logo and three text lines
          // can be laid out side by side.
          this.toast = new Toast(this.context);
          if (this.position == 1)
            this.toast.setGravity(Gravity.CENTER | Gravity.FILL_HORIZONTAL, 0, 0);
          else if (this.position == 2)
            this.toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
          else
            this.toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
          LinearLayout layout = new LinearLayout(this.context);
          layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          layout.setOrientation(LinearLayout.HORIZONTAL);
          layout.setBackgroundColor(Color.BLACK);
          layout.setPadding(2, 4, 2, 4);
          TextView textView = new TextView(this.context);
          // Three lines: the contact name or, when there is none, the number; then the operator
          // name; then the state name.
          if (this.callerName == null)
            textView.setText(" " + number + "\n " + operatorInfo.getOperatorName() + "\n " + operatorInfo.getStateName());
          else
            textView.setText(" " + this.callerName + "\n " + operatorInfo.getOperatorName() + "\n " + operatorInfo.getStateName());
          ImageView icon = new ImageView(this.context);
          // For example, a 480 px wide screen fails the first test and passes the second, giving
          // size 16 with the default padding.
          if (this.screenWidth < 360)
            textView.setTextSize(15.0F);
          else if (this.screenWidth < 500)
            textView.setTextSize(16.0F);
          else
          {
            icon.setPadding(2, 4, 2, 4);
            layout.setPadding(4, 8, 4, 8);
            textView.setTextSize(17.0F);
          }
          textView.setTypeface(Typeface.DEFAULT_BOLD);
          textView.setTextColor(Color.WHITE);
          icon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
          // The stored icon value indexes operatorIcons, 0 to 24. A value outside that range
          // throws, the final catch swallows it, and no further popup is built.
          icon.setImageResource(this.operatorIcons[operatorInfo.getIconValue()].intValue());
          layout.addView(icon);
          layout.addView(textView);
          this.toast.setView(layout);
          // The thread shows it again to keep it up longer.
          this.toast.setDuration(Toast.LENGTH_LONG);
          // Started after setDuration, so the thread's first show uses the finished view.
          showToastLoop();
        }
        return;
      }
      // Reached when the database gave no records. For +92 numbers operatorInfos is always null,
      // so those numbers always land here.
      if (this.pakistanNumber.booleanValue())
      {
        // Keeps the first two digits and overwrites the field, so "300" becomes "30".
        this.prefix = this.prefix.substring(0, 2);
        // Only 30 to 35 are known; any other two digits get the short "Number not found" toast.
        if ((this.prefix.equals("31")) || (this.prefix.equals("32")) || (this.prefix.equals("33")) || (this.prefix.equals("34")) || (this.prefix.equals("35")) || (this.prefix.equals("30")))
        {
          this.toast = new Toast(this.context);
          if (this.position == 1)
            this.toast.setGravity(Gravity.CENTER | Gravity.FILL_HORIZONTAL, 0, 0);
          else if (this.position == 2)
            this.toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
          else
            this.toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
          LinearLayout layout = new LinearLayout(this.context);
          layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          layout.setOrientation(LinearLayout.HORIZONTAL);
          layout.setBackgroundColor(Color.BLACK);
          layout.setPadding(2, 4, 2, 4);
          TextView textView = new TextView(this.context);
          String operatorName = "";
          ImageView icon = new ImageView(this.context);
          icon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
          // Each prefix sets a fixed name and a pakistanIcons index: 30→1, 31→5, 32→4, 33→3, 34→2,
          // and 35→0, the invalid drawable.
          if (this.prefix.equals("30"))
          {
            operatorName = "Mobilink";
            icon.setImageResource(this.pakistanIcons[1].intValue());
          }
          else if (this.prefix.equals("31"))
          {
            operatorName = "ZONG";
            icon.setImageResource(this.pakistanIcons[5].intValue());
          }
          else if (this.prefix.equals("32"))
          {
            operatorName = "Warid";
            icon.setImageResource(this.pakistanIcons[4].intValue());
          }
          else if (this.prefix.equals("33"))
          {
            operatorName = "Ufone";
            icon.setImageResource(this.pakistanIcons[3].intValue());
          }
          else if (this.prefix.equals("34"))
          {
            operatorName = "Telenor";
            icon.setImageResource(this.pakistanIcons[2].intValue());
          }
          else if (this.prefix.equals("35"))
          {
            operatorName = "SCOM";
            icon.setImageResource(this.pakistanIcons[0].intValue());
          }
          // The third line is the fixed country label rather than a state name, as in the database
          // path.
          if (this.callerName == null)
            textView.setText(" " + number + "\n " + operatorName + "\n Pakistan");
          else
            textView.setText(" " + this.callerName + "\n " + operatorName + "\n Pakistan");
          // The icon is added before the text, giving the same icon-left order as the database
          // path.
          layout.addView(icon);
          if (this.screenWidth < 360)
            textView.setTextSize(15.0F);
          else if (this.screenWidth < 500)
            textView.setTextSize(16.0F);
          else
          {
            icon.setPadding(2, 4, 2, 4);
            layout.setPadding(4, 8, 4, 8);
            textView.setTextSize(17.0F);
          }
          textView.setTypeface(Typeface.DEFAULT_BOLD);
          textView.setTextColor(Color.WHITE);
          layout.addView(textView);
          this.toast.setView(layout);
          this.toast.setDuration(Toast.LENGTH_LONG);
          showToastLoop();
        }
        else
          Toast.makeText(this.context, "Number not found", Toast.LENGTH_SHORT).show();
      }
      else
      {
        // Numbers that are not +92 and have no records get a short plain toast, without the custom
        // view or the thread.
        Toast.makeText(this.context, "Number not found", Toast.LENGTH_SHORT).show();
      }
    }
    catch (Exception e)
    {
    }
  }

  // Entry point for each phone-state broadcast. Any exception here, including a missing "state" or
  // "incoming_number" extra, is swallowed and nothing is shown.
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Bundle extras = intent.getExtras();
    try
    {
      // Preferences and context are stored before the extras check, so both fields reflect the
      // latest broadcast.
      this.preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
      this.context = context;
      if (extras == null)
        return;

      try {
    	   // A non-numeric "pos" throws before the two flags are read. The catch then leaves
    	   // position and both flags at their earlier values, which is false for the flags of a
    	   // new receiver.
    	   this.position = Integer.parseInt(this.preferences.getString("pos", "0"));
           this.incomingEnabled = this.preferences.getBoolean("inChecked", true);
           this.outgoingEnabled = this.preferences.getBoolean("outChecked", true);
          }
      catch (Exception e){}

      // Only the ringing state is handled; every other call state passes through without a popup.
      if ((extras.getString("state").equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) && (this.incomingEnabled == true))
      {
        // Width is read here so that showCallerInfo can pick the text size.
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        String number = extras.getString("incoming_number").trim();
        // Numbers containing *, # or a space are skipped entirely, with no contact lookup and no
        // popup.
        if ((!number.contains("*")) && (!number.contains("#")) && (!number.contains(" ")))
        {
          // Look up the caller's name in the contacts
          try
          {
            // PhoneLookup's filter URI matches contacts by phone number. The number is URI-encoded
            // so that characters such as + survive in the path.
            Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            String[] projection = { "display_name" };
            Cursor cursor = this.context.getContentResolver().query(lookupUri, projection, null, null, null);
            // Only the first matching contact is used. With no match, callerName is not assigned
            // here and keeps its earlier value.
            if (cursor.moveToFirst())
              this.callerName = cursor.getString(cursor.getColumnIndex("display_name"));

            cursor.close();
          }
          catch (Exception e)
          {
            // A failed query, such as one returning a null cursor, clears the name so the popup
            // shows the number.
            this.callerName = null;
          }
          showCallerInfo(number);
        }
      }
    }
    catch (Exception e)
    {
    }
  }
}

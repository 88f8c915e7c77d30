/*
 * Renders a list of HouseholdSummary records as RecyclerView rows, one person per row, using the
 * layout_view_summary layout. onCreateViewHolder inflates a row, and the ViewHolder resolves every
 * value TextView and section LinearLayout once. onBindViewHolder reads the record at the given
 * position and either marks it as deleted or fills in its values. Optional sections are first
 * reset to GONE and reopened only when their fields hold text, so a reused row does not keep
 * sections opened for an earlier record. The stored Context supplies localized strings and is
 * passed to PEUtility.getReligion.
 */
package com.elnezo.administrator.religion.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.model.HouseholdSummary;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.List;

/**
 * Adapter whose rows are bound straight from the list given to the constructor. Row count and row
 * content both read that list at the moment RecyclerView asks for them.
 */
public class Summaryofhousehold extends RecyclerView.Adapter<Summaryofhousehold.ViewHolder> {
    /**
     * The list reference passed in by the caller, read by getItemCount and onBindViewHolder. It
     * must be non-null before the adapter is attached, because size() and get() are called on it
     * directly.
     */
    List<HouseholdSummary> HouseHoldSummary;

    /**
     * Used while binding to look up localized strings (sc, st, no, no_disability, daughter, son)
     * and handed to PEUtility.getReligion. It is not used for inflation.
     */
    Context context;

    /**
     * Stores both arguments as given, with no checks and no copying of the list.
     */
    public Summaryofhousehold(List<HouseholdSummary> houseHoldSummary, Context context) {
        HouseHoldSummary = houseHoldSummary;
        this.context = context;
    }


    /**
     * Inflates one row per new holder; RecyclerView reuses the holder afterwards, so all
     * per-record state is set in onBindViewHolder.
     */
    @Override
    public Summaryofhousehold.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML root are applied.
        View View = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_summary, parent, false);
        return new ViewHolder(View);
    }


    /**
     * Fills a reused holder from the record at position. Every visibility and text that can differ
     * between records has to be set here, or a value from the previously bound record would remain
     * on screen.
     */
    @Override
    public void onBindViewHolder(Summaryofhousehold.ViewHolder holder, int position) {

        // position comes from RecyclerView and is expected to lie in 0..size()-1 of the list.
        HouseholdSummary householdSummary = HouseHoldSummary.get(position);
        // Set in both branches, so a deleted record still shows its serial number.
        holder.serialNumber.setText(householdSummary.getSlno());

        // getIsDeleted() must be non-null because equalsIgnoreCase is called on it. "2" selects
        // the deleted layout; any other value, including "", takes the full-detail branch.
        if (householdSummary.getIsDeleted().equalsIgnoreCase("2")) {
            holder.name.setText(householdSummary.getName() + "(Record Deleted)");
            // In the deleted branch the name gets the "(Record Deleted)" suffix, for example
            // "Asha" becomes "Asha(Record Deleted)", and the detail container is hidden. No other
            // field of the holder is touched here.
            holder.layoutfordelete.setVisibility(View.GONE);
        } else {
            // Each section below is first hidden. This branch then switches a section to
            // VISIBLE only when its field is non-null and non-empty, as
            // TextUtils.isEmpty is true for both null and "".
            holder.layoutfordelete.setVisibility(View.VISIBLE);
            // The reset to GONE is what makes reuse work. A holder that last showed a record with,
            // for example, an occupation would otherwise keep that section open for a record
            // without one.
            holder.layoutscstdescription.setVisibility(View.GONE);
            holder.layoutdisablitycodeTwo.setVisibility(View.GONE);
            holder.layoutdisablitycodeThree.setVisibility(View.GONE);
            holder.layoutWorker.setVisibility(View.GONE);
            holder.layouteconomicactivity.setVisibility(View.GONE);
            holder.layoutoccuptation.setVisibility(View.GONE);
            holder.layoutindustry.setVisibility(View.GONE);
            holder.layoutclassworker.setVisibility(View.GONE);
            holder.layoutSeeking.setVisibility(View.GONE);
            holder.layoutWork.setVisibility(View.GONE);
            holder.layoutTime.setVisibility(View.GONE);
            holder.nonEconomicActivity.setVisibility(View.GONE);
            holder.layoutTravelMode.setVisibility(View.GONE);
            holder.layoutmigratation.setVisibility(View.GONE);
            holder.layoutwithinIndia.setVisibility(View.GONE);
            holder.layoutbirthpalcestate.setVisibility(View.GONE);
            holder.layoutbirthplacedistrict.setVisibility(View.GONE);
            holder.layoutbirthplacecountry.setVisibility(View.GONE);
            holder.layoutlastresidence.setVisibility(View.GONE);
            holder.layoutlastresidencestate.setVisibility(View.GONE);
            holder.layoutlastresidencedistrict.setVisibility(View.GONE);
            holder.Layoutlastresidencecountry.setVisibility(View.GONE);
            holder.layoutRural.setVisibility(View.GONE);
            holder.layoutreasonmigration.setVisibility(View.GONE);
            holder.layoutduratationstay.setVisibility(View.GONE);
            holder.layoutchildrensurviving.setVisibility(View.GONE);
            holder.layoutfertality.setVisibility(View.GONE);
            holder.layoutchildreneverborn.setVisibility(View.GONE);
            holder.layoutchildrenlastyear.setVisibility(View.GONE);
            holder.layoutatAgeMarriage.setVisibility(View.GONE);
            holder.layoutHigestEducatationLevel.setVisibility(View.GONE);
            holder.layoutLangOne.setVisibility(View.GONE);
            holder.layoutlangTwo.setVisibility(View.GONE);
            holder.layoutdisablity.setVisibility(View.GONE);
            holder.layouthigestedustrem.setVisibility(View.GONE);
            holder.layoutdigitallyliterate.setVisibility(View.GONE);

            // The SC/ST description section opens only when a description is present; the scst
            // value itself is shown unconditionally further down.
            if (!TextUtils.isEmpty(householdSummary.getScstdes())) {
                holder.layoutscstdescription.setVisibility(View.VISIBLE);
            }

            TextUtils.isEmpty(householdSummary.getMultipledisable());
            TextUtils.isEmpty(householdSummary.getDisablecodeOne());
            // The second and third disability-code sections each depend on their own field, so a
            // record with code two but no code three shows just one of them.
            if (!TextUtils.isEmpty(householdSummary.getDisablecodeTwo())) {
                holder.layoutdisablitycodeTwo.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(householdSummary.getDisablecodeThree())) {
                holder.layoutdisablitycodeThree.setVisibility(View.VISIBLE);
            }


            // The sections from here through travel mode each follow one rule: section visible
            // exactly when its own field has text.
            if (!TextUtils.isEmpty(householdSummary.getWorkanytime())) {
                holder.layoutWorker.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getCatworker())) {
                holder.layouteconomicactivity.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(householdSummary.getOccuptation())) {
                holder.layoutoccuptation.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getIndustry())) {
                holder.layoutindustry.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getWorkerclass())) {
                holder.layoutclassworker.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getSeekingavail())) {
                holder.layoutSeeking.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getDistancetowork())) {
                holder.layoutWork.setVisibility(View.VISIBLE);
            }



            // The time section is gated on getTimetowork alone, although its text below also
            // includes getTimetokm.
            if (!TextUtils.isEmpty(householdSummary.getTimetowork())) {
                holder.layoutTime.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getNoneconomicactivity())) {
                holder.nonEconomicActivity.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getModeoftravel())) {
                holder.layoutTravelMode.setVisibility(View.VISIBLE);
            }

            // layoutmigratation is the shared parent for birth details. It opens when either the
            // birth state or the birth country has text, and stays open even if the other is
            // empty.
            if (!TextUtils.isEmpty(householdSummary.getBirthstate())) {
                holder.layoutmigratation.setVisibility(View.VISIBLE);
                holder.layoutbirthpalcestate.setVisibility(View.VISIBLE);

            }
            // The birth-district section does not open layoutmigratation by itself; that parent
            // depends on the birth state or birth country having text.
            if (!TextUtils.isEmpty(householdSummary.getBirthdistict())) {
                holder.layoutbirthplacedistrict.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getBirthcountry())) {
                holder.layoutmigratation.setVisibility(View.VISIBLE);
                holder.layoutbirthplacecountry.setVisibility(View.VISIBLE);
            }

            // layoutlastresidence is opened by any of the three last-residence fields (state,
            // district, country), each of which also opens its own row.
            if (!TextUtils.isEmpty(householdSummary.getLastresidencestate())) {
                holder.layoutlastresidence.setVisibility(View.VISIBLE);
                holder.layoutlastresidencestate.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getLastresidencedistict())) {
                holder.layoutlastresidence.setVisibility(View.VISIBLE);
                holder.layoutlastresidencedistrict.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getLastresidencecountry())) {
                holder.layoutlastresidence.setVisibility(View.VISIBLE);
                holder.Layoutlastresidencecountry.setVisibility(View.VISIBLE);
            }


            // The rural/urban, reason and duration sections each depend only on their own field.
            if (!TextUtils.isEmpty(householdSummary.getRuralurban())) {
                holder.layoutRural.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getResionOfmigratation())) {
                holder.layoutreasonmigration.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getDuratation())) {
                holder.layoutduratationstay.setVisibility(View.VISIBLE);
            }


            // The surviving-children section opens if either the daughter count or the son count
            // has text, so "0" for one and "" for the other still shows it.
            if (!TextUtils.isEmpty(householdSummary.getSurvingdaughter()) || !TextUtils.isEmpty(householdSummary.getSurvingson())) {
                holder.layoutchildrensurviving.setVisibility(View.VISIBLE);
            }


            // layoutfertality is shared by the ever-born and last-year groups; either group with
            // any non-empty count makes it visible.
            if (!TextUtils.isEmpty(householdSummary.getEverborndaughter()) || (!TextUtils.isEmpty(householdSummary.getEverbornson()))) {
                holder.layoutfertality.setVisibility(View.VISIBLE);
                holder.layoutchildreneverborn.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(householdSummary.getLastyeardaughterAlive()) || (!TextUtils.isEmpty(householdSummary.getLastyearsonAlive()))) {
                holder.layoutfertality.setVisibility(View.VISIBLE);
                holder.layoutchildrenlastyear.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(householdSummary.getScstdes())) {
                holder.layoutscstdescription.setVisibility(View.VISIBLE);
            }

            // The age-at-marriage section opens only when that value is present; its TextView is
            // filled regardless.
            if (!TextUtils.isEmpty(householdSummary.getAgeatmarriage())) {
                holder.layoutatAgeMarriage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(householdSummary.getHighEducatation())) {
                holder.layoutHigestEducatationLevel.setVisibility(View.VISIBLE);
            }


            // Each additional-language row opens independently; the first mother-tongue value has
            // no section toggle and is always shown.
            if (!TextUtils.isEmpty(householdSummary.getMothertoungeOne())) {
                holder.layoutLangOne.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(householdSummary.getMothertoungeTwo())) {
                holder.layoutlangTwo.setVisibility(View.VISIBLE);
            }
            // The disability section opens only when getMultipledisable has text. Its TextView can
            // still receive the no_disability string below while the section stays hidden.
            if (!TextUtils.isEmpty(householdSummary.getMultipledisable())) {
                holder.layoutdisablity.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(householdSummary.getHigesteducatationSteam())) {
                holder.layouthigestedustrem.setVisibility(View.VISIBLE);

            }
            if (!TextUtils.isEmpty(householdSummary.getDigitallyliterate())) {
                holder.layoutdigitallyliterate.setVisibility(View.VISIBLE);
            }


            // These core fields are written without emptiness checks, so a null or empty value
            // leaves the TextView empty.
            holder.name.setText(householdSummary.getName());
            holder.sex.setText(householdSummary.getSex());
            holder.dob.setText(householdSummary.getDob());
            holder.age.setText(householdSummary.getAge());
            holder.relationship.setText(householdSummary.getRelatationship());
            holder.maritalstatus.setText(householdSummary.getMarriageStatus());
            holder.ageatmarriage.setText(householdSummary.getAgeatmarriage());


            // When PEUtility.getRightSplitValue(getReligion(), "right") yields "7", the shown text
            // comes from PEUtility.getReligion with the religion description and context. Any
            // other result shows the raw religion value unchanged.
            if (PEUtility.getRightSplitValue(householdSummary.getReligion(), "right").equalsIgnoreCase("7")) {
                holder.religion.setText(PEUtility.getReligion(householdSummary.getReligiondesc(), context));
            } else {
                holder.religion.setText(householdSummary.getReligion());
            }


            // Only "1", "2" and "3" map to the sc, st and no strings. Any other value clears this
            // TextView's text. getScst() must be non-null here.
            if (householdSummary.getScst().equals("1")) {
                // For example, getScst() == "2" shows R.string.st.
                holder.scst.setText(context.getResources().getString(R.string.sc));
            } else if (householdSummary.getScst().equals("2")) {
                holder.scst.setText(context.getResources().getString(R.string.st));
            } else if (householdSummary.getScst().equals("3")) {
                holder.scst.setText(context.getResources().getString(R.string.no));
            } else {
                holder.scst.setText("");
            }
            // The description text is set even when its section is hidden, so the section toggle
            // alone decides what the user sees.
            holder.scstdescriptation.setText(householdSummary.getScstdes());

            // getMultipledisable() must be non-null because equals is called on it. An empty value
            // shows the no_disability string; any other value is shown as it is.
            if (householdSummary.getMultipledisable().equals("")) {
                holder.disablity.setText(context.getResources().getString(R.string.no_disability));
            } else {
                holder.disablity.setText(householdSummary.getMultipledisable());
            }


            // getDisablecodeOne() must be non-null as well. When it has text, it replaces whatever
            // the previous step wrote. For example, with "" and "3" the TextView ends up showing
            // "3", not the no_disability text.
            if (!householdSummary.getDisablecodeOne().equals("")) {
                holder.disablity.setText(householdSummary.getDisablecodeOne());
            }
            // Codes two and three go to their own TextViews; their rows were opened or hidden
            // above by the same emptiness test.
            holder.disablitycodetwo.setText(householdSummary.getDisablecodeTwo());
            holder.disabilitycodethree.setText(householdSummary.getDisablecodeThree());

            // The three language values are copied as they are; only the second and third have
            // section toggles.
            holder.mothertounge.setText(householdSummary.getMothertounge());
            holder.mothertoungeone.setText(householdSummary.getMothertoungeOne());
            holder.mothertoungetwo.setText(householdSummary.getMothertoungeTwo());

            // This group of worker, education and activity fields is copied directly. Visibility
            // for those with sections was already decided above.
            holder.litracystatus.setText(householdSummary.getLiterate());
            holder.digitallyliterate.setText(householdSummary.getDigitallyliterate());
            holder.statusofattendance.setText(householdSummary.getStatusattended());
            holder.higesteducatationlevel.setText(householdSummary.getHighEducatation());
            holder.higesteducatationsteam.setText(householdSummary.getHigesteducatationSteam());
            holder.worker.setText(householdSummary.getWorkanytime());
            holder.economicactivity.setText(householdSummary.getCatworker());
            holder.occuptation.setText(householdSummary.getOccuptation());
            holder.industry.setText(householdSummary.getIndustry());
            holder.classofworker.setText(householdSummary.getWorkerclass());
            holder.noneconomicactivity.setText(householdSummary.getNoneconomicactivity());
            holder.seeking.setText(householdSummary.getSeekingavail());
            holder.traveldistancetowork.setText(householdSummary.getDistancetowork());
            // Combines hours and minutes into one string. For example, "2" and "30" give "2 hr 30
            // min ". A null part is written as the text "null" by string concatenation.
            holder.traveltimetowork.setText(householdSummary.getTimetowork() + " hr " + householdSummary.getTimetokm() + " min ");
            holder.tavelmode.setText(householdSummary.getModeoftravel());

            // The within-India block is the only section opened here instead of in the toggle
            // list. Its birthplace, state and district texts are written only when getBithindia
            // has text, so otherwise the reused TextViews keep earlier values, but
            // layoutwithinIndia stays GONE from the reset.
            if (!TextUtils.isEmpty(householdSummary.getBithindia())) {
                holder.layoutwithinIndia.setVisibility(View.VISIBLE);
                holder.birthplace.setText(householdSummary.getBithindia());
                holder.birthstate.setText(householdSummary.getBirthstate());
                // The birth district passes through ExtensionsKt.capitalizeWords before display;
                // the other birth fields are shown unchanged.
                holder.birthdistict.setText(ExtensionsKt.capitalizeWords(householdSummary.getBirthdistict()));
            }
            // Same test as the one opening layoutbirthplacecountry, so the country text is written
            // exactly when its row is visible.
            if (!TextUtils.isEmpty(householdSummary.getBirthcountry())) {
                holder.birthcountry.setText(householdSummary.getBirthcountry());
            }

            holder.lastresidence.setText(householdSummary.getLastresidence());
            holder.lastresidencestate.setText(householdSummary.getLastresidencestate());
            // Null districts skip capitalizeWords. That case also leaves
            // layoutlastresidencedistrict hidden, because TextUtils.isEmpty is true for null.
            if (householdSummary.getLastresidencedistict() != null) {
                holder.lastresidencedistrict.setText(ExtensionsKt.capitalizeWords(householdSummary.getLastresidencedistict()));
            }
            holder.lastresidencecountry.setText(householdSummary.getLastresidencecountry());

            holder.reason.setText(householdSummary.getResionOfmigratation());
            holder.ruralurban.setText(householdSummary.getRuralurban());
            holder.durationofstay.setText(householdSummary.getDuratation());
            // The number of bank accounts has no section toggle and is always written.
            holder.noofbankaccount.setText(householdSummary.getBankAccount());


            // Builds "<daughters><daughter text> , <sons><son text>". For example, "1" and "2"
            // become "1" + R.string.daughter + " , " + "2" + R.string.son. An empty count leaves
            // just the label.
            holder.childrensurving.setText(householdSummary.getSurvingdaughter() + context.getResources().getString(R.string.daughter) + " , "
                    + householdSummary.getSurvingson() + context.getResources().getString(R.string.son));

            // Same format as the surviving-children text, using the ever-born counts.
            holder.childreneverborn.setText(householdSummary.getEverborndaughter() + context.getResources().getString(R.string.daughter) + " , "
                    + householdSummary.getEverbornson() + context.getResources().getString(R.string.son));

            // Same format again, using the counts of children born last year who are alive.
            holder.childrenbornlastyear.setText(householdSummary.getLastyeardaughterAlive() + context.getResources().getString(R.string.daughter) + " , "
                    + householdSummary.getLastyearsonAlive() + context.getResources().getString(R.string.son));


        }
    }

    /**
     * Row count equals the current list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return HouseHoldSummary.size();
    }

    /**
     * Holds references to every field TextView and section LinearLayout of one row. findViewById
     * runs once per holder rather than on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * One TextView per displayed value; each is looked up by its txt_..._val id in the
         * constructor.
         */
        TextView serialNumber, name, sex, dob, age, relationship, maritalstatus, ageatmarriage, religion, scst, scstdescriptation, disablity, disablitycodeValue, disablitycodeone, disablitycodetwo, disabilitycodethree, mothertounge, mothertoungeone, mothertoungetwo,
                litracystatus, digitallyliterate, statusofattendance, higesteducatationlevel, higesteducatationsteam, noofbankaccount, worker, economicactivity, occuptation,
                industry, classofworker, noneconomicactivity, seeking,
                traveldistancetowork, traveltimetowork, tavelmode, birthplace, birthstate, birthdistict, birthcountry,
                lastresidence, lastresidencedistrict, lastresidencestate, lastresidencecountry, reason, ruralurban, durationofstay, childrensurving, childreneverborn, childrenbornlastyear;

        /**
         * Section containers that onBindViewHolder switches between GONE and VISIBLE.
         * layoutfordelete wraps the details hidden for deleted records.
         */
        LinearLayout layoutfordelete,layoutHigestEducatationLevel, layoutdigitallyliterate, layoutWorker, layoutLangOne, layoutlangTwo, layoutdisablity, layoutdisabiltycode,
                layoutlastresidence, layoutatAgeMarriage, layoutwithinIndia, layoutmigratation, layouteconomicactivity, layoutoccuptation, layoutindustry,
                layoutclassworker, nonEconomicActivity, layoutSeeking, layoutWork, layoutTime, layoutTravelMode, layoutbirthpalcestate,
                layoutbirthplacedistrict, layoutbirthplacecountry, layoutlastresidencestate, layoutlastresidencedistrict,
                Layoutlastresidencecountry, layoutRural, layoutreasonmigration, layoutduratationstay, layoutfertality, layoutchildrensurviving,
                layoutchildreneverborn, layoutchildrenlastyear, layoutscstdescription,layoutdisablitycodeOne, layoutdisablitycodeTwo, layoutdisablitycodeThree;
        /**
         * Section for the highest education stream, looked up from R.id.layout24 and toggled by
         * getHigesteducatationSteam.
         */
        LinearLayout layouthigestedustrem;

        /**
         * Resolves all views from the inflated row. Each id must exist in layout_view_summary, or
         * findViewById returns null and the first setText or setVisibility on it throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            layoutfordelete=itemView.findViewById(R.id.layoutfordelete);
            // Section layouts use numbered ids (layout8 to layout64), so the mapping between id
            // and meaning is fixed only by these assignments. For example, layout23 is the
            // highest-education-level section and layout21 the digitally-literate one.
            layoutHigestEducatationLevel = itemView.findViewById(R.id.layout23);
            layoutdigitallyliterate = itemView.findViewById(R.id.layout21);
            layoutWorker = itemView.findViewById(R.id.layout27);
            layoutLangOne = (LinearLayout) itemView.findViewById(R.id.layout18);
            layoutlangTwo = itemView.findViewById(R.id.layout19);
            layoutdisablity = itemView.findViewById(R.id.layout12);
            layoutdisabiltycode = itemView.findViewById(R.id.layout13);
            layoutlastresidence = itemView.findViewById(R.id.layout42);
            layoutatAgeMarriage = itemView.findViewById(R.id.layout8);
            layoutwithinIndia = itemView.findViewById(R.id.layout38);
            layoutmigratation = itemView.findViewById(R.id.layout37);
            layouteconomicactivity = itemView.findViewById(R.id.layout28);
            layoutoccuptation = itemView.findViewById(R.id.layout29);
            layoutindustry = itemView.findViewById(R.id.layout30);
            layoutclassworker = itemView.findViewById(R.id.layout31);
            nonEconomicActivity = itemView.findViewById(R.id.layout32);
            layoutSeeking = itemView.findViewById(R.id.layout33);
            layoutWork = itemView.findViewById(R.id.layout34);
            layoutTime = itemView.findViewById(R.id.layout35);
            layoutTravelMode = itemView.findViewById(R.id.layout36);
            layoutbirthpalcestate = itemView.findViewById(R.id.layout39);
            layoutbirthplacedistrict = itemView.findViewById(R.id.layout40);
            layoutbirthplacecountry = itemView.findViewById(R.id.layout41);
            layoutlastresidencestate = itemView.findViewById(R.id.layout43);
            layoutlastresidencedistrict = itemView.findViewById(R.id.layout44);
            Layoutlastresidencecountry = itemView.findViewById(R.id.layout45);
            // The rural/urban section uses layout64, outside the layout37–layout51 range of the
            // other migration sections.
            layoutRural = itemView.findViewById(R.id.layout64);
            layoutreasonmigration = itemView.findViewById(R.id.layout46);
            layoutduratationstay = itemView.findViewById(R.id.layout47);
            layoutfertality = itemView.findViewById(R.id.layout48);
            layoutchildrensurviving = itemView.findViewById(R.id.layout49);
            layoutchildreneverborn = itemView.findViewById(R.id.layout50);
            layoutchildrenlastyear = itemView.findViewById(R.id.layout51);
            layoutscstdescription = itemView.findViewById(R.id.layout11);

            // The disability-code sections map to layout14, layout15 and layout16 in order.
            layoutdisablitycodeOne = itemView.findViewById(R.id.layout14);
            layoutdisablitycodeTwo = itemView.findViewById(R.id.layout15);
            layoutdisablitycodeThree = itemView.findViewById(R.id.layout16);


            // Value TextViews follow, each matched by id to the field name it receives in
            // onBindViewHolder.
            serialNumber = itemView.findViewById(R.id.txt_serial_number_value);
            name = itemView.findViewById(R.id.txt_name_value);
            sex = itemView.findViewById(R.id.txt_sex_value);
            dob = itemView.findViewById(R.id.txt_dob_value);
            age = itemView.findViewById(R.id.txt_age_value);
            relationship = itemView.findViewById(R.id.txt_relatation_value);
            maritalstatus = itemView.findViewById(R.id.txt_maritial_value);
            ageatmarriage = itemView.findViewById(R.id.txt_ageatmarriage_value);
            religion = itemView.findViewById(R.id.txt_Religion_value);
            scst = itemView.findViewById(R.id.txt_scst_val);
            scstdescriptation = itemView.findViewById(R.id.txt_scst_des_val);
            disablity = itemView.findViewById(R.id.txt_disabilty_val);
            disablitycodeValue = itemView.findViewById(R.id.txt_disabiltycode_val);
            disablitycodeone = itemView.findViewById(R.id.txt_disabiltycodeone_val);
            disablitycodetwo = itemView.findViewById(R.id.txt_disabiltycodetwo_val);

            disabilitycodethree = itemView.findViewById(R.id.txt_disabiltycodethree_val);

            mothertounge = itemView.findViewById(R.id.txt_mothertounge_val);
            mothertoungeone = itemView.findViewById(R.id.txt_otherlangone_val);
            mothertoungetwo = itemView.findViewById(R.id.txt_otherlangtwo_val);
            litracystatus = itemView.findViewById(R.id.txt_literacy_val);
            digitallyliterate = itemView.findViewById(R.id.txt_digitally_val);
            statusofattendance = itemView.findViewById(R.id.txt_statusofaddendance_val);
            higesteducatationlevel = itemView.findViewById(R.id.txt_higesteducatationlevel_val);
            higesteducatationsteam = itemView.findViewById(R.id.txt_higestedustream_val);
            noofbankaccount = itemView.findViewById(R.id.txt_numberofbankaccounts_val);
            worker = itemView.findViewById(R.id.txt_worker_val);
            economicactivity = itemView.findViewById(R.id.txt_economicativity_val);
            occuptation = itemView.findViewById(R.id.txt_occuptation_val);
            industry = itemView.findViewById(R.id.txt_industry_val);
            classofworker = itemView.findViewById(R.id.txt_classworker_val);
            noneconomicactivity = itemView.findViewById(R.id.txt_noneconomicactivity_val);
            seeking = itemView.findViewById(R.id.txt_seekingavail_val);
            traveldistancetowork = itemView.findViewById(R.id.txt_traveldistancetowork_val);
            traveltimetowork = itemView.findViewById(R.id.txt_traveltimetowork_val);
            tavelmode = itemView.findViewById(R.id.txt_travelmode_val);
            birthplace = itemView.findViewById(R.id.txt_birthplace_val);
            birthstate = itemView.findViewById(R.id.txt_birthplacestate_val);
            // Assigned here among the TextViews; it is the layout24 section for the education
            // stream rather than a value field.
            layouthigestedustrem = itemView.findViewById(R.id.layout24);
            birthdistict = itemView.findViewById(R.id.txt_birthplacedistict_val);
            birthcountry = itemView.findViewById(R.id.txt_birthplacecountry_val);
            lastresidence = itemView.findViewById(R.id.txt_lastresidence_val);
            // The district and state TextViews for the last residence use the
            // txt_lastplacemigstate... ids.
            lastresidencedistrict = itemView.findViewById(R.id.txt_lastplacemigstatedistict_val);
            lastresidencestate = itemView.findViewById(R.id.txt_lastplacemigstate_val);
            lastresidencecountry = itemView.findViewById(R.id.txt_lastplacemigstatecountry_val);
            reason = itemView.findViewById(R.id.txt_reasonmigratation_val);
            ruralurban = itemView.findViewById(R.id.txt_ruralurban_val);
            durationofstay = itemView.findViewById(R.id.txt_durationofstay_val);
            childrensurving = itemView.findViewById(R.id.txt_childrensurviving_val);
            childreneverborn = itemView.findViewById(R.id.txt_childreneverborn_val);
            // Last of the lookups: the children-born-last-year value that onBindViewHolder fills
            // with the daughter/son summary.
            childrenbornlastyear = itemView.findViewById(R.id.txt_childrenbornlastyaer_val);


        }
    }


}

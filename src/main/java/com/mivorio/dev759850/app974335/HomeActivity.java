/*
 * Home screen: a three-column grid of six tiles, each opening a section, the store page or a share
 * sheet. Before the grid is built, onCreate may show a policy dialog, when the "dialogShown" flag
 * in the "Nombre" preferences is not set, and a rating prompt driven by a launch counter kept in
 * the "Rate" preferences. The tile list filled by addObjects is handed to MyAdapter, whose clicks
 * come back to onClickElement as grid positions, so the order of that list and the cases of the
 * switch must match. Back presses ask for confirmation before closing.
 */
package com.mivorio.dev759850.app974335;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements MyAdapter.ListenerRecycler{

    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<Section> lista;
    /**
     * Shared by the GridLayoutManager and SpacesItemDecoration, so both agree on the column count.
     */
    private int NUMERO_COLUMNAS=3;
    private int SPACING_COLUMNS_RECYCLER=25;
    private AdView mAdView;
    boolean includeEdge=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

       // DIALOG  PARTICULAR
        SharedPreferences sharedPreferences2 = getSharedPreferences("Nombre", Context.MODE_PRIVATE);
        // The flag defaults to false, so the dialog appears until something stores true under this
        // key.
        if (!sharedPreferences2.getBoolean("dialogShown", false)) {
            showNoticeDialog();
        }
    // DIALOG  PARTICULAR FIN

//SHARED PREFERENCES PARA LA VALORACION DE LA APP
        showRate();
//SHARED PREFERENCES PARA LA VALORACION DE LA APP FIN

        //ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //ADMOB
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

     //RECYCLER
        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);// EL RECYCLER EN ALTURA DE ACUERDO AL LAYOUT NO SE ADAPTA PARA REDUCIR EL CONSUMO DE MEMORIA
        lista= new ArrayList<>();
        // Must fill the list before the adapter is built; positions 0 to 5 in onClickElement
        // follow the order used there.
        addObjects();

        gridLayoutManager= new GridLayoutManager(this,NUMERO_COLUMNAS);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The activity serves as both the Context and the click listener that receives tile
        // positions.
        myAdapter= new MyAdapter(this,lista,this);


        recyclerView.setAdapter(myAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(NUMERO_COLUMNAS,SPACING_COLUMNS_RECYCLER,includeEdge));
     //RECYCLER
    }


    /**
     * Counts onCreate calls, including recreations, and prompts at the fifth, thirteenth and
     * twenty-first. The count is read before it is stored plus one, so on the first launch it
     * reads 0 and stores 1; the read value 4 on the fifth launch triggers the dialog and stores 5.
     * The dialog's buttons write their own value later, and that overrides the increment.
     */
    private void showRate() {
        SharedPreferences sharedPreferences1 = getSharedPreferences("Rate", Context.MODE_PRIVATE);
        int times=sharedPreferences1.getInt("numberTimes",0);
        if (times==4||times==12||times==20){
            showRateDialog();
        }
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putInt("numberTimes", times+1);
        editor1.apply();
    }

    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.rate_layout, null);
        final RatingBar ratingBar =  view.findViewById(R.id.ratingBar);
        final TextView text1 =  view.findViewById(R.id.tex1);
        final TextView text2 =  view.findViewById(R.id.tex2);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Outside taps do not close the prompt, so it stays until a high rating or one of the two
        // texts closes it.
        alertDialog.setCanceledOnTouchOutside(false);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings below 4 do nothing and keep the dialog open; 4 or 5 sends the user to
                // the store.
                if (rating==4||rating==5){
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="+getApplicationContext().getPackageName()));
                    // With no app able to open a market: link, only a toast appears; the dialog is
                    // dismissed in both cases.
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(HomeActivity.this, "Tienda no disponible", Toast.LENGTH_LONG).show();
                    }
                    alertDialog.dismiss();


                }
            }
        });

        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences1 = getSharedPreferences("Rate", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                // 1000 is past every trigger value, and the counter only grows from there, so the
                // prompt never returns.
                editor1.putInt("numberTimes", 1000);
                editor1.apply();
                alertDialog.dismiss();
            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences1 = getSharedPreferences("Rate", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                // Resetting to 0 restarts the cycle, so the prompt returns once the count reaches
                // 4 again.
                editor1.putInt("numberTimes", 0);
                editor1.apply();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    @Override
    public void onClickElement(int position) {

     // Cases follow the tile order from addObjects: reading sections, image phrases, the
     // challenge, the mind programme, rating and sharing. A position outside 0 to 5, such as the
     // -1 a holder can report, matches no case and does nothing.
     switch (position){
         case 0:
             startActivity(new Intent(this,LecturasActivity.class));
             Toast.makeText(this,"Cargando secciones...",Toast.LENGTH_LONG).show();
             break;

         case 1:
             startActivity(new Intent(this,FrasesActivity.class));
             Toast.makeText(this,"Cargando imágenes...",Toast.LENGTH_LONG).show();
             break;

         case 2:
             startActivity(new Intent(this,RetoActivity.class));
             break;

         case 3:
             startActivity(new Intent(this,NotificationActivity.class));
             break;

         case 4:
             Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri
                     .parse("market://details?id="+getApplicationContext().getPackageName()));
             try {
                 startActivity(myAppLinkToMarket);
             } catch (ActivityNotFoundException e) {
                 Toast.makeText(this, "Tienda no disponible", Toast.LENGTH_LONG).show();
             }
             break;

         case 5:
             Intent sendIntent = new Intent();
             sendIntent.setAction(Intent.ACTION_SEND);
             // The share text from resources is joined directly to the web store URL for this
             // package, so any separating space has to be part of that string.
             sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
             sendIntent.setType("text/plain");
             startActivity(Intent.createChooser(sendIntent, "Share via"));
             break;
     }
    }

    private void addObjects(){
        Section s1= new Section("Técnicas de Ventas",
                "https://cdn.pixabay.com/photo/2016/06/13/09/57/meeting-1453895_1280.png");

        Section s2= new Section("Frases con Imágenes",
                "https://cdn.pixabay.com/photo/2015/06/08/15/18/steering-wheel-801994_1280.jpg");

        Section s3= new Section("Reto de 21 días de la abundancia",
                "https://cdn.pixabay.com/photo/2016/05/25/13/18/target-1414775_1280.png");

        Section s4= new Section("Programa tu mente vender más",
                "https://cdn.pixabay.com/photo/2018/11/21/08/37/brain-3829057_1280.jpg");

        Section s5= new Section("Calificar",
                "https://cdn.pixabay.com/photo/2013/07/12/18/15/favorite-153144_1280.png");

        Section s6= new Section("Compartir",
                "https://cdn.pixabay.com/photo/2017/07/08/19/32/symbol-2485374_960_720.png");

        lista.add(s1);
        lista.add(s2);
        lista.add(s3);
        lista.add(s4);
        lista.add(s5);
        lista.add(s6);
    }

    private void  showNoticeDialog(){

        PolicyDialog dialog =new PolicyDialog();
        dialog.show(getSupportFragmentManager(),"NoticeDialogFragment");


    }

    /**
     * super is never called, so the activity closes only through finish() in the "yes" button;
     * "no" just closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("¿Deseas cerrar la aplicación?");
        builder.setPositiveButton(getResources().getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.answer_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }
}

/*
 * Lists the sales readings behind a header row and interleaves native ads among them. onCreate
 * fills recyclerViewItems with the header and eleven Section readings, then requests native ads;
 * the menu is not shown until the ad loader has stopped loading, whether each request succeeded or
 * failed. At that point insertAdsInMenuItem spreads whatever ads arrived through the list and
 * loadMenu attaches MyAdapter2. Taps come back as list positions, which are turned into reading
 * numbers by counting only the Section rows before them, so the inserted ads do not shift the
 * numbering.
 */
package com.mivorio.dev759850.app974335;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class LecturasActivity extends AppCompatActivity implements MyAdapter2.ListenerRecycler2{

    private RecyclerView recyclerView2;
    private LinearLayoutManager linearLayoutManager2;

    /**
     * Mixed list: Section rows from addObjects and UnifiedNativeAd rows added after loading.
     */
    List<Object> recyclerViewItems = new ArrayList<>();
    public static final int NUMBER_OF_ADS = 4;
    AdLoader adLoader;
    List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecturas);
        progressBar=findViewById(R.id.progress_bar);

        //ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //ADMOB

        recyclerView2 = findViewById(R.id.recycler_view2);

        linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        addObjects();
        loadNativeAds();

    }

    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ad_native_lecturas_activity));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override

                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAds.add(unifiedNativeAd);
                        // Each ad arrives in its own callback; waiting until the loader is idle
                        // means the ads are inserted once, all together.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItem();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The failure path also ends in insertion, so the menu still appears with
                        // the ads that did load, or with none.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItem();
                        }
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();


        // The count comes from numberOfAds() rather than the constant so that a subclass can
        // change it.
        adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds());
    }

    // HechizosActivity asks for fewer ads.
    int numberOfAds() {
        return NUMBER_OF_ADS;
    }

    private void insertAdsInMenuItem() {
        // Zero ads would make the division below divide by zero, so the menu is built straight
        // away.
        if (nativeAds.size() <= 0) {
            // Sin anuncios se muestra igualmente el menu
            loadMenu();
            return;
        }
        // Spaces the ads evenly, starting at index 3. With 12 items and 4 ads, offset is 12/4+1 =
        // 4 and ads go in at 3, 7, 11 and 15. Each insert shifts the later rows, which leaves
        // three readings between ads.
        int offset = (recyclerViewItems.size() / nativeAds.size()) + 1;
        int index = 3;

        for (UnifiedNativeAd ad : nativeAds) {

            recyclerViewItems.add(index, ad);
            index = index + offset;
        }
        loadMenu();
    }

    private void loadMenu() {

        MyAdapter2 adapter = new MyAdapter2(LecturasActivity.this, recyclerViewItems,this,progressBar);
        recyclerView2.setAdapter(adapter);
        // The list is made visible only here, after ad loading has settled.
        recyclerView2.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClickElement(int position) {
     // Position 0 is the header and opens HechizosActivity; a reading passes its number, ad rows
     // left out.
     if(position==0){
         startActivity(new Intent(this,HechizosActivity.class));
         Toast.makeText(this,"Cargando secciones...",Toast.LENGTH_LONG).show();

     }else {
         Intent intent=new Intent(this,DetailLecturasActivity.class);
         intent.putExtra("position",sectionsBefore(position));
         startActivity(intent);
     }
    }

    /**
     * Counts the Section rows before a position, which gives the reading number. For [header, s1,
     * s2, ad, s3] at position 4 it counts header, s1 and s2 and returns 3, the same number s3
     * would have with no ads present.
     */
    int sectionsBefore(int position) {
        int sections = 0;
        for (Object item : recyclerViewItems.subList(0, position)) {
            if (item instanceof Section) {
                sections++;
            }
        }
        return sections;
    }

    /**
     * The header must stay at index 0, where onClickElement sends it to HechizosActivity. The
     * readings follow in the order whose count sectionsBefore reports.
     */
    void addObjects(){
        Section s0= new Section("Lecturas Adicionales",
                "https://cdn.pixabay.com/photo/2017/02/04/15/25/desk-2037545_1280.png");
        recyclerViewItems.add(s0);//HEADER

        //LECTURAS
        Section s1= new Section("El proceso de Venta",
                "https://cdn.pixabay.com/photo/2018/01/23/03/39/conclusion-of-the-contract-3100563_1280.jpg");
        recyclerViewItems.add(s1);


        Section s2= new Section("¿Qué son las técnicas de ventas?",
                "https://cdn.pixabay.com/photo/2019/06/07/05/04/target-4257497_1280.png");
        recyclerViewItems.add(s2);

        Section s3= new Section("¿Qué métodos de ventas me convienen?",
                "https://cdn.pixabay.com/photo/2015/09/05/07/28/writing-923882_1280.jpg");
        recyclerViewItems.add(s3);

        Section s4= new Section("9 Técnicas de Ventas que debes conocer",
                "https://cdn.pixabay.com/photo/2018/03/27/21/43/startup-3267505_1280.jpg");
        recyclerViewItems.add(s4);

        Section s5= new Section("6 Técnicas de Venta Efectivas",
                "https://cdn.pixabay.com/photo/2016/03/09/09/22/workplace-1245776_1280.jpg");
        recyclerViewItems.add(s5);

        Section s6= new Section("Como cerrar ventas: 10 técnicas",
                "https://cdn.pixabay.com/photo/2018/04/07/13/13/handshake-3298455_1280.jpg");
        recyclerViewItems.add(s6);

        Section s7= new Section("¿Cuáles son las técnicas de ventas más efectivas?",
                "https://cdn.pixabay.com/photo/2016/12/01/09/12/discussion-1874792_960_720.jpg");
        recyclerViewItems.add(s7);

        Section s8= new Section("Las 5 técnicas de cierre de ventas más efectivas",
                "https://cdn.pixabay.com/photo/2017/05/04/16/37/meeting-2284501_1280.jpg");
        recyclerViewItems.add(s8);

        Section s9= new Section("Cómo convertirte en un vendedor nato",
                "https://cdn.pixabay.com/photo/2016/02/19/11/19/office-1209640_1280.jpg");
        recyclerViewItems.add(s9);

        Section s10= new Section("Técnicas de venta utilizadas por vendedores expertos",
                "https://cdn.pixabay.com/photo/2017/08/12/19/00/man-2635036_1280.jpg");
        recyclerViewItems.add(s10);

        Section s11= new Section("Técnicas de ventas para llevar tus ganancias a otro nivel",
                "https://cdn.pixabay.com/photo/2015/03/26/09/40/business-suit-690048_1280.jpg");
        recyclerViewItems.add(s11);
    }
}

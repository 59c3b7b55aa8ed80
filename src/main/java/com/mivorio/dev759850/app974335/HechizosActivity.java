/*
 * Reuses LecturasActivity's list screen with ten other sections and three native ad rows, and
 * sends a tapped row to HechizosDetailActivity. The parent calls numberOfAds and addObjects to
 * build its list, so these overrides set only the ad count and the content. The position extra is
 * not the tapped row but a page number spaced as if ads always sat at 3, 7 and 11. The tests
 * expect each reading to open the same page whether or not the ads loaded.
 */
package com.mivorio.dev759850.app974335;

import android.content.Intent;

/**
 * The additional readings: LecturasActivity's list and ad loading, with three ads.
 */
public class HechizosActivity extends LecturasActivity {

    @Override
    int numberOfAds() {
        return 3;
    }

    @Override
    public void onClickElement(int position) {
        Intent intent = new Intent(this, HechizosDetailActivity.class);
        // selectOption counts three ad rows, at 3, 7 and 11.
        int reading = sectionsBefore(position);
        // With r as sectionsBefore's result, r + r / 3 skips every fourth number: readings 0 to 2
        // give 0 to 2, 3 to 5 give 4 to 6, 6 to 8 give 8 to 10 and 9 gives 12, so pages 3, 7 and
        // 11 are never requested.
        intent.putExtra("position", reading + reading / 3);
        startActivity(intent);
    }

    @Override
    void addObjects() {
        recyclerViewItems.add(new Section("Cómo vender por teléfono",
                "https://cdn.pixabay.com/photo/2016/06/13/09/57/meeting-1453895_1280.png"));
        recyclerViewItems.add(new Section("El arte de la negociación",
                "https://cdn.pixabay.com/photo/2018/04/07/13/13/handshake-3298455_1280.jpg"));
        recyclerViewItems.add(new Section("Cómo responder a las objeciones",
                "https://cdn.pixabay.com/photo/2016/12/01/09/12/discussion-1874792_960_720.jpg"));
        recyclerViewItems.add(new Section("La psicología del cliente",
                "https://cdn.pixabay.com/photo/2018/11/21/08/37/brain-3829057_1280.jpg"));
        recyclerViewItems.add(new Section("Cómo vender en redes sociales",
                "https://cdn.pixabay.com/photo/2018/03/27/21/43/startup-3267505_1280.jpg"));
        recyclerViewItems.add(new Section("Cómo fidelizar a tus clientes",
                "https://cdn.pixabay.com/photo/2013/07/12/18/15/favorite-153144_1280.png"));
        recyclerViewItems.add(new Section("El poder de la escucha activa",
                "https://cdn.pixabay.com/photo/2017/05/04/16/37/meeting-2284501_1280.jpg"));
        recyclerViewItems.add(new Section("Cómo preparar una buena presentación",
                "https://cdn.pixabay.com/photo/2016/03/09/09/22/workplace-1245776_1280.jpg"));
        recyclerViewItems.add(new Section("Cómo fijar tus metas de ventas",
                "https://cdn.pixabay.com/photo/2016/05/25/13/18/target-1414775_1280.png"));
        recyclerViewItems.add(new Section("Errores que debes evitar al vender",
                "https://cdn.pixabay.com/photo/2015/09/05/07/28/writing-923882_1280.jpg"));
    }
}

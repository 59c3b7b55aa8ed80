/*
 * Fills a list of four phrase sections and shows them as the activity's only view, in a two-column
 * RecyclerView grid driven by MyAdapter. A tapped card's phrase is shared as plain text through
 * the system chooser. The activity is its own click listener, so the adapter hands the tapped row
 * position straight back to onClickElement, which looks it up in the same list.
 */
package com.mivorio.dev759850.app974335;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of phrase cards; a tap shares that phrase as text.
 */
public class FrasesActivity extends AppCompatActivity implements MyAdapter.ListenerRecycler {

    private List<Section> lista = new ArrayList<>();
    /**
     * Used for both the GridLayoutManager and SpacesItemDecoration; the decoration works out
     * columns from this count, so both must get the same value.
     */
    private int NUMERO_COLUMNAS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        // Filled before the adapter is built, so the adapter's first count already covers all four
        // cards.
        addObjects();
        recyclerView.setLayoutManager(new GridLayoutManager(this, NUMERO_COLUMNAS));
        recyclerView.setAdapter(new MyAdapter(this, lista, this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(NUMERO_COLUMNAS, 25, true));
    }

    @Override
    public void onClickElement(int position) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Grid positions match lista one to one because this grid holds no ad rows.
        sendIntent.putExtra(Intent.EXTRA_TEXT, lista.get(position).getName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    private void addObjects() {
        lista.add(new Section("El éxito en las ventas empieza por escuchar al cliente.",
                "https://cdn.pixabay.com/photo/2016/02/19/11/19/office-1209640_1280.jpg"));
        lista.add(new Section("No vendas un producto, vende una solución.",
                "https://cdn.pixabay.com/photo/2019/06/07/05/04/target-4257497_1280.png"));
        lista.add(new Section("Cada cliente satisfecho trae a otro cliente.",
                "https://cdn.pixabay.com/photo/2018/04/07/13/13/handshake-3298455_1280.jpg"));
        lista.add(new Section("Tus metas de hoy son tus ventas de mañana.",
                "https://cdn.pixabay.com/photo/2015/03/26/09/40/business-suit-690048_1280.jpg"));
    }
}

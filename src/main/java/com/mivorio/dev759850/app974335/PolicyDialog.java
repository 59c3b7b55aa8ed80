/*
 * Builds an alert that cannot be cancelled, with the policy text and a single accept button whose
 * click writes true to "dialogShown" in the "Nombre" preferences.
 */
package com.mivorio.dev759850.app974335;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * First-run privacy-policy notice. Accepting stores "dialogShown" in "Nombre", which
 * HomeActivity reads, so the notice stops returning.
 */
public class PolicyDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and taps outside do not dismiss it, which leaves the accept button as the
        // user's way to close it.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.policy_text);
        builder.setPositiveButton(R.string.policy_accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requireActivity().getSharedPreferences("Nombre", Context.MODE_PRIVATE).edit()
                        .putBoolean("dialogShown", true).apply();
            }
        });
        return builder.create();
    }
}

/*
 * Loads one lesson page: it reads the "url" extra from the starting intent and loads it into the
 * layout's WebView.
 */
package com.rallato.sqllearn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows one lesson: the page that MainActivity passes under "url", in a WebView.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        WebView webView = findViewById(R.id.webView);
        // The key must match the "url" key that RecyclerViewAdapter's click listener puts on the
        // intent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

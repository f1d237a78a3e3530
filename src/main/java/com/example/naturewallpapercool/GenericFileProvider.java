/*
 * Subclasses FileProvider without changes, inheriting its content-URI file sharing.
 */
package com.example.naturewallpapercool;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {}

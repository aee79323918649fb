/*
 * Inherits all FileProvider behaviour unchanged and adds no members of its own.
 */
package com.brarovio.manchi_matalu.helper;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

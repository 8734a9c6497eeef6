// Stand-in for FileChooserWebChromeClient: the app only declares a field of this type.
package com.shuhao.webchromeclient;

public class FileChooserWebChromeClient {
}

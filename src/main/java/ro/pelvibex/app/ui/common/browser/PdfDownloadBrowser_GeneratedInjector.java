/*
 * Declares the injection entry point for PdfDownloadBrowser, installed in FragmentComponent so the
 * fragment's component can fill its fields when Hilt_PdfDownloadBrowser attaches.
 */
package ro.pelvibex.app.ui.common.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PdfDownloadBrowser.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PdfDownloadBrowser_GeneratedInjector {
  /**
   * The fragment component implements this. Hilt_PdfDownloadBrowser casts its generated component to
   * this type to run injection.
   */
  void injectPdfDownloadBrowser(PdfDownloadBrowser pdfDownloadBrowser);
}

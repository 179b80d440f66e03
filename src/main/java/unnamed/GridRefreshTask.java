/*
 * Merges the latest fetch result held by the grid view into its on-screen lists and binds
 * adapters. A result carries grid items or image entries, and the view keeps one list of each;
 * this task either clears both for a fresh load or strips a trailing load-more marker before
 * appending. Page 1 creates a new adapter while later pages update the existing adapter's list and
 * notify it. It ends by clearing the loading flag, passing the result to the activity's
 * onDataLoaded and dismissing the progress dialog.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridImgTxtView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable {
  private CListGridImgTxtView view;

  public GridRefreshTask(CListGridImgTxtView view) {
    this.view = view;
  }

  public final void run() {
    // clearList is set, for example, by an image entry click that restarts at page 1, so the new
    // result replaces the old lists instead of extending them.
    if (CListGridImgTxtView.isClearList(this.view)) {
      CListGridImgTxtView.getGridItems(this.view).clear();
      CListGridImgTxtView.getImageEntries(this.view).clear();
    }
    else {
      // Remove a trailing marker entry left over from the previous page
      if ((CListGridImgTxtView.getGridItems(this.view).size() > 0) && ((CListGridImgTxtView.getGridItems(this.view).get(CListGridImgTxtView.getGridItems(this.view).size() - 1) instanceof GridLoadMoreItem))) {
        CListGridImgTxtView.getGridItems(this.view).remove(CListGridImgTxtView.getGridItems(this.view).size() - 1);
        // In load mode 1 the adapter is notified right away so the removed marker cell disappears.
        if (CListGridImgTxtView.getLoadMode(this.view) == 1) {
          GridItemAdapter gridAdapter = (GridItemAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          gridAdapter.items = CListGridImgTxtView.getGridItems(this.view);
          gridAdapter.notifyDataSetChanged();
        }
      }
      if ((CListGridImgTxtView.getImageEntries(this.view).size() > 0) && ((CListGridImgTxtView.getImageEntries(this.view).get(CListGridImgTxtView.getImageEntries(this.view).size() - 1) instanceof ImageLoadMoreItem))) {
        CListGridImgTxtView.getImageEntries(this.view).remove(CListGridImgTxtView.getImageEntries(this.view).size() - 1);
        if (CListGridImgTxtView.getLoadMode(this.view) == 1) {
          ImageItemAdapter imageAdapter = (ImageItemAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          imageAdapter.images = CListGridImgTxtView.getImageEntries(this.view);
          imageAdapter.notifyDataSetChanged();
        }
      }
    }
    // Tested before the new result is appended: with both lists empty showEmptyPage receives the
    // result's page info, otherwise setPageInfo stores it.
    if ((CListGridImgTxtView.getGridItems(this.view).size() <= 0) && (CListGridImgTxtView.getImageEntries(this.view).size() <= 0))
      this.view.showEmptyPage(CListGridImgTxtView.getResult(this.view).pageInfo);
    else
      CListGridImgTxtView.setPageInfo(this.view, CListGridImgTxtView.getResult(this.view).pageInfo);
    // Grid items take precedence; image entries are merged only when the result has no grid items.
    if (CListGridImgTxtView.getResult(this.view).gridItems.size() > 0) {
      Iterator itemIterator = CListGridImgTxtView.getResult(this.view).gridItems.iterator();
      while (itemIterator.hasNext()) {
        GridItem gridItem = (GridItem)itemIterator.next();
        CListGridImgTxtView.getGridItems(this.view).add(gridItem);
      }
      // From page 2 on the current adapter is reused; if the grid holds a different adapter type
      // the cast throws and the exception is ignored, leaving the display as it was.
      if (CListGridImgTxtView.getPage(this.view) > 1)
        try
        {
          GridItemAdapter currentGridAdapter = (GridItemAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          currentGridAdapter.items = CListGridImgTxtView.getGridItems(this.view);
          currentGridAdapter.notifyDataSetChanged();
        }
        catch (Exception gridException)
        {
        }
      else
        CListGridImgTxtView.getGridView(this.view).setAdapter(new GridItemAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
    }
    else if (CListGridImgTxtView.getResult(this.view).imageEntries.size() > 0) {
      Iterator imageIterator = CListGridImgTxtView.getResult(this.view).imageEntries.iterator();
      while (imageIterator.hasNext()) {
        ImageEntry imageEntry = (ImageEntry)imageIterator.next();
        CListGridImgTxtView.getImageEntries(this.view).add(imageEntry);
      }
      if (CListGridImgTxtView.getPage(this.view) > 1) {
        try {
          ImageItemAdapter currentImageAdapter = (ImageItemAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          currentImageAdapter.images = CListGridImgTxtView.getImageEntries(this.view);
          currentImageAdapter.notifyDataSetChanged();
        }
        catch (Exception imageException) {
        }
      }
      else
        CListGridImgTxtView.getGridView(this.view).setAdapter(new ImageItemAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
    }
    // Reached on every path, including results with neither kind of entry.
    CListGridImgTxtView.setLoading(this.view, false);
    CListGridImgTxtView.getActivity(this.view).onDataLoaded(CListGridImgTxtView.getResult(this.view));
    CListGridImgTxtView.getProgressDialog(this.view).dismiss();
  }
}

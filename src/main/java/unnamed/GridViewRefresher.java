/*
 * UI-thread step that merges a freshly loaded page into the grid. It may first clear the
 * accumulated items and entries, then sets up or updates the categories. It appends the page's
 * GridItems or, if there are none, its ImageEntries, using GridImageAdapter or
 * CListGridEntryAdapter to match. Page one installs a new adapter, and later pages reuse the
 * existing one. Finally it clears the loading flag, passes the data to the activity and dismisses
 * the progress dialog.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridView;

import java.util.Iterator;

public final class GridViewRefresher
  implements Runnable
{
  private CListGridView gridView;

  public GridViewRefresher(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  @Override
  public final void run()
  {
    if (CListGridView.isClearList(this.gridView))
    {
      CListGridView.getGridItems(this.gridView).clear();
      CListGridView.getImageEntries(this.gridView).clear();
    }
    // Categories are initialised only when both accumulated lists are empty, for example after a
    // clear or on the first load. Otherwise they are updated in place.
    if ((CListGridView.getGridItems(this.gridView).size() <= 0) && (CListGridView.getImageEntries(this.gridView).size() <= 0))
      this.gridView.initCategories(CListGridView.getListData(this.gridView).categories);
    else
      CListGridView.updateCategories(this.gridView, CListGridView.getListData(this.gridView).categories);
    // Image items take precedence: if the page has any GridItems, its ImageEntries are ignored. A
    // page with neither adds nothing but still runs the closing steps below.
    if (CListGridView.getListData(this.gridView).gridItems.size() > 0)
    {
      Iterator localIterator2 = CListGridView.getListData(this.gridView).gridItems.iterator();
      while (localIterator2.hasNext())
      {
        GridItem localGridItem = (GridItem)localIterator2.next();
        CListGridView.getGridItems(this.gridView).add(localGridItem);
      }
      // For a page at or below 1, the adapter is replaced. For page 3, the current adapter is
      // given the whole accumulated list and notified.
      if (CListGridView.getPage(this.gridView) <= 1)
      {
        CListGridView.getGridView(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
      }
      else
        try
        {
          // If the installed adapter is of the other kind, the cast throws and the catch leaves
          // the grid as it was.
          GridImageAdapter itemAdapter = (GridImageAdapter)CListGridView.getGridView(this.gridView).getAdapter();
          itemAdapter.items = CListGridView.getGridItems(this.gridView);
          itemAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
    }
    else if (CListGridView.getListData(this.gridView).imageEntries.size() > 0)
    {
      Iterator localIterator1 = CListGridView.getListData(this.gridView).imageEntries.iterator();
      while (localIterator1.hasNext())
      {
        ImageEntry localImageEntry = (ImageEntry)localIterator1.next();
        CListGridView.getImageEntries(this.gridView).add(localImageEntry);
      }
      if (CListGridView.getPage(this.gridView) <= 1)
      {
        CListGridView.getGridView(this.gridView).setAdapter(new CListGridEntryAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
      }
      else
        try
        {
          CListGridEntryAdapter entryAdapter = (CListGridEntryAdapter)CListGridView.getGridView(this.gridView).getAdapter();
          entryAdapter.items = CListGridView.getImageEntries(this.gridView);
          entryAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
    }
    // These three steps run whichever branch was taken, so the dialog shown before the load is
    // dismissed here.
    CListGridView.setLoading(this.gridView, false);
    CListGridView.getActivity(this.gridView).onDataLoaded(CListGridView.getListData(this.gridView));
    CListGridView.getProgressDialog(this.gridView).dismiss();
  }
}

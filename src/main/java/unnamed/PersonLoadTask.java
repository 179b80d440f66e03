/*
 * Loads a person detail page's content on a worker thread and routes the result. A failed response
 * is posted as PersonLoadPostTask and an exception as PersonLoadErrorDialog, both through the
 * content view. Success shows the content and closes the loading dialog. A loading flag keeps a
 * second run from fetching while one is in progress.
 */
package unnamed;

import cn.zhui.client3783507.view.PersonDetailPageView;

public final class PersonLoadTask implements Runnable {
	final PersonDetailPageView view;

	public PersonLoadTask(PersonDetailPageView personDetailPageView) {
		view = personDetailPageView;
	}

	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The request takes the action type, id and parameter from the page's person data
				// and also passes that data object itself.
				PersonDetailPageView.setResponse(view, ApiClient.getContentShow(
						PersonDetailPageView.getActivity(view),
						PersonDetailPageView.getPersonData(view).actionType,
						PersonDetailPageView.getPersonData(view).actionId, "",
						PersonDetailPageView.getPersonData(view).actionParam, 1,
						0, "", "", 200,
						PersonDetailPageView.getPersonData(view), true));

				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				// Success is read from the stored result, not from the value the call returned.
				if (!PersonDetailPageView.getResult(view).response.success) {
					ApiResponse loadResult = PersonDetailPageView
							.getResult(view).response;
					PersonDetailPageView.getContentView(view).post(
							new PersonLoadPostTask(this, loadResult));
				} else {
					PersonDetailPageView.showContent(view,
							PersonDetailPageView.getActivity(view),
							PersonDetailPageView.getResult(view).detail.content);					
					// On success the flag is cleared only after the content has been shown.
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getLoadingDialog(view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception clears the flag so the retry button's new run can fetch again, and
				// dismisses the loading dialog before the error dialog is posted.
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getLoadingDialog(view).dismiss();
				PersonDetailPageView.getContentView(view).post(
						new PersonLoadErrorDialog(this, e));
			}
		}
	}
}

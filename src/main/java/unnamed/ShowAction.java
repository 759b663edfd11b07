/*
 * With kind 0, shows the dialog host and returns a Flow2 over it; any other kind calls
 * onDismissRequest only when the host's properties allow dismissal, returning hp5.a.
 */
package unnamed;

public final class ShowAction extends LambdaBase implements Consumer2 {
	public final int kind;
	public final DialogHost host;

	public ShowAction(DialogHost dialogHost, int n) {
		super(1);
		this.kind = n;
		this.host = dialogHost;
	}

	@Override
	public final Object invoke(Object object) {
		Flow2 flow2;
		Object object2;
		int n = this.kind;
		DialogHost dialogHost = this.host;
		switch (n) {
			default: {
				if (dialogHost.properties.dismissible) {
					dialogHost.onDismissRequest.invoke();
				}
				object2 = hp5.a;
				break;
			}
			case 0: {
				dialogHost.show();
				flow2 = new Flow2(2, dialogHost);
				object2 = flow2;
			}
		}
		return object2;
	}
}
